/*
 * Models a recorded action result as a closed set of cases, each tied to a MeasurementVariable, so
 * a when over ActionValue can be exhaustive. Each case fixes its variable through a getter, except
 * NUMBER, which takes its variable from the caller.
 */
package com.bridabex.subtemp.realm.pojos

import com.bridabex.subtemp.utilities.MeasurementVariable
import java.util.Date

/**
 * The value an action recorded, one kind per measurement variable.
 */
sealed class ActionValue {
    abstract val variable: MeasurementVariable

    /**
     * The temperature may be null, unlike the payloads of the other cases.
     */
    data class TEMPERATURE(val temperature: Temperature?) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.TEMPERATURE
    }

    data class SANITIZER(val ppm: Float) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.SANITIZER
    }

    data class EXPIRATION(val date: Date) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.EXPIRATION_DATE
    }

    data class BINARY(val bool: Boolean) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.BINARY
    }

    data class DURATION(val duration: Long) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.DURATION
    }

    data class TEXT_INPUT(val textInput: String) : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.TEXT_INPUT
    }

    /**
     * The caller supplies the variable, but only as a MeasurementVariable.NUMBER.
     */
    data class NUMBER(val number: Float, override val variable: MeasurementVariable.NUMBER) : ActionValue()

    object NONE : ActionValue() {
        override val variable: MeasurementVariable get() = MeasurementVariable.NONE
    }
}
