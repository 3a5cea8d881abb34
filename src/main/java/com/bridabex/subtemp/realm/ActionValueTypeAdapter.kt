/*
 * Serializes an ActionValue for Gson as one JSON member, "lastMeasurementValue", whose value
 * depends on the ActionValue subtype. Only the name and value are written, with no begin or end of
 * an object, so the caller must already have an object open. Deserialization is not handled.
 */
package com.bridabex.subtemp.realm

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.utilities.DateHelper
import kotlin.system.exitProcess

class ActionValueTypeAdapter : TypeAdapter<ActionValue>() {
    override fun write(out: JsonWriter?, value: ActionValue?) {
        // A null writer makes the whole call a silent no-op.
        out?.let {
            when (value) {
                is ActionValue.TEMPERATURE -> {
                    it.name("lastMeasurementValue").value(value.temperature?.celciusValue)
                }
                is ActionValue.SANITIZER -> {
                    it.name("lastMeasurementValue").value(value.ppm)
                }
                is ActionValue.EXPIRATION -> {
                    it.name("lastMeasurementValue").value(DateHelper.dateFormat(value.date))
                }
                is ActionValue.BINARY -> {
                    it.name("lastMeasurementValue").value(value.bool)
                }
                is ActionValue.DURATION -> {
                    it.name("lastMeasurementValue").value(value.duration)
                }
                is ActionValue.NONE -> {
                    it.name("lastMeasurementValue").value("")
                }
                is ActionValue.TEXT_INPUT -> {
                    it.name("lastMeasurementValue").value(value.textInput)
                }
                is ActionValue.NUMBER -> {
                    it.name("lastMeasurementValue").value(value.number)
                }
                // A null value and ActionValue.NONE both become an empty string, so the output
                // cannot tell them apart.
                null -> {
                    it.name("lastMeasurementValue").value("")
                }
            }
        }

    }

    // Reading is not supported; the process is terminated.
    override fun read(`in`: JsonReader?): ActionValue {
        // exitProcess returns Nothing, which satisfies the ActionValue return type; any read
        // through this adapter ends the JVM with status 1.
        exitProcess(1)
    }

}
