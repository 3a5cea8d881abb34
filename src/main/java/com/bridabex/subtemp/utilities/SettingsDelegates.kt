/*
 * Adds PreferenceStore extensions that return property delegates for a Date, either with a default
 * value or nullable.
 */
package com.bridabex.subtemp.utilities

import settings.PreferenceStore
import java.util.Date
import kotlin.properties.ReadWriteProperty

fun PreferenceStore.date(key: String? = null, defaultValue: Date): ReadWriteProperty<Any, Date> =
    DateDelegate(this, key, defaultValue)

fun PreferenceStore.dateOrNull(key: String? = null): ReadWriteProperty<Any, Date?> =
    NullableDateDelegate(this, key)
