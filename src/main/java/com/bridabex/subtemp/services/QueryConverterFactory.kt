/*
 * Retrofit converter factory that turns Date parameters into ISO 8601 strings via DateHelper and
 * leaves every other type to later factories.
 */
package com.bridabex.subtemp.services

import com.bridabex.subtemp.utilities.DateHelper
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.Date

internal class QueryConverterFactory private constructor() : Converter.Factory() {

    override fun stringConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<*, String>? {
        // Identity check, so only exactly java.util.Date matches, not its subclasses.
        return if (type === Date::class.java) {
            DateQueryConverter.INSTANCE
        } else {
            // Null tells Retrofit this factory declines the type.
            null
        }
    }

    private class DateQueryConverter : Converter<Date, String> {

        override fun convert(date: Date?): String? {
            // A null date stays null.
            return date?.let { DateHelper.dateToISO8601String(date) }
        }

        companion object {
            internal val INSTANCE = DateQueryConverter()
        }
    }

    companion object {

        fun create(): QueryConverterFactory {
            return QueryConverterFactory()
        }
    }
}
