package com.bridabex.nomeMp.api

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The terminal login's results: the portal tokens plus the whole store list of a sign-in, which
 * the app reads again as its StoresResponse (toJsonString), so every field is kept.
 */
@Serializable(with = LoginStoresResponse.Serializer::class)
class LoginStoresResponse(private val json: JsonObject) {
    val nomeToken: String get() = json.getValue("nomeToken").jsonPrimitive.content
    val nomeRefreshToken: String get() = json.getValue("nomeRefreshToken").jsonPrimitive.content

    fun toJsonString(): String = json.toString()

    internal object Serializer : KSerializer<LoginStoresResponse> {
        @OptIn(ExperimentalSerializationApi::class)
        override val descriptor: SerialDescriptor = SerialDescriptor("LoginStoresResponse", JsonObject.serializer().descriptor)

        override fun deserialize(decoder: Decoder) = LoginStoresResponse(decoder.decodeSerializableValue(JsonObject.serializer()))

        override fun serialize(encoder: Encoder, value: LoginStoresResponse) =
            encoder.encodeSerializableValue(JsonObject.serializer(), value.json)
    }
}
