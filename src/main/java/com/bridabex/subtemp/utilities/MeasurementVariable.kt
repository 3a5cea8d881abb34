package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import io.realm.Realm

/**
 * What a measurement program or action node records. The built-in variables are stored by their
 * key; any other key names a store's generic number variable. toString() gives the stored key.
 */
sealed class MeasurementVariable(val key: String) {
    object TEMPERATURE : MeasurementVariable("Temperature")
    object SANITIZER : MeasurementVariable("Sanitizer")
    object BINARY : MeasurementVariable("Binary")
    object DURATION : MeasurementVariable("Duration")
    object EXPIRATION_DATE : MeasurementVariable("ExpirationDate")
    object TEXT_INPUT : MeasurementVariable("TextInput")
    object NONE : MeasurementVariable("None")

    /** A store's generic number variable (e.g. pH), shown with its unit and decimal places. */
    class NUMBER(key: String, val name: String, val unit: String, val decimalPlaces: Int) : MeasurementVariable(key) {
        override fun equals(other: Any?): Boolean = other is NUMBER && other.key == key
        override fun hashCode(): Int = key.hashCode()
    }

    fun isPH(): Boolean = this is NUMBER && (key.equals("pH", true) || unit.equals("pH", true))

    override fun toString(): String = key

    companion object {
        private val builtIn: List<MeasurementVariable>
            get() = listOf(TEMPERATURE, SANITIZER, BINARY, DURATION, EXPIRATION_DATE, TEXT_INPUT, NONE)

        /**
         * The variable stored under key: a built-in one, else the store's generic number variable
         * of that key; NONE when there is neither.
         */
        @JvmStatic
        fun fromString(key: String?, storeId: Int): MeasurementVariable {
            if (key == null) return NONE
            builtIn.firstOrNull { it.key.equals(key, ignoreCase = true) }?.let { return it }
            return Realm.getDefaultInstance().use { realm ->
                realm.where(GenericMeasurementVariable::class.java)
                    .equalTo("storeId", storeId)
                    .equalTo("key", key)
                    .findFirst()
                    ?.let { NUMBER(it.key, it.name, it.unit ?: "", it.decimalPlaces) }
            } ?: NONE
        }
    }
}
