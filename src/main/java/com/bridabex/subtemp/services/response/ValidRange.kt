package com.bridabex.subtemp.services.response

import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import org.json.JSONObject

/**
 * A store's valid range for one workflow (from the ranges service, in °C): bounds the server sets
 * replace the workflow's own.
 */
class ValidRange(val min: Float?, val max: Float?, val idealMin: Float?, val idealMax: Float?) {

    fun updateProgram(measurementProgram: MeasurementProgram) {
        min?.let { measurementProgram.min = it }
        max?.let { measurementProgram.max = it }
        idealMin?.let { measurementProgram.idealMin = it }
        idealMax?.let { measurementProgram.idealMax = it }
    }

    companion object {
        @JvmStatic
        fun fromJsonObject(json: JSONObject): ValidRange {
            fun bound(name: String): Float? = if (json.has(name) && !json.isNull(name)) json.getDouble(name).toFloat() else null
            return ValidRange(bound("min"), bound("max"), bound("idealMin"), bound("idealMax"))
        }
    }
}
