/*
 * Gson deserializer that builds a Temperature from a value read as a float; a null element gives
 * null, and a value asFloat cannot read makes it throw.
 */
package com.bridabex.subtemp.services

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.bridabex.subtemp.realm.pojos.Temperature
import java.lang.reflect.Type

internal class TemperatureDeserializer : JsonDeserializer<Temperature> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Temperature? {
        val temp = json?.asFloat
        return temp?.let {
            Temperature(it)
        }
    }
}
