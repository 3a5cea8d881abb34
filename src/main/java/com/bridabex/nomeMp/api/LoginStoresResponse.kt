package com.bridabex.nomeMp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The stores of a terminal sign-in: the portal tokens, and the whole reply, which the app reads
 * again as its own stores response.
 */
@Serializable(with = LoginStoresResponseSerializer::class)
class LoginStoresResponse(private val json: JsonObject) {
    val nomeToken: String get() = json.getValue("nomeToken").jsonPrimitive.content
    val nomeRefreshToken: String get() = json.getValue("nomeRefreshToken").jsonPrimitive.content

    fun toJsonString(): String = json.toString()
}

object LoginStoresResponseSerializer : KSerializer<LoginStoresResponse> {
    override val descriptor = JsonObject.serializer().descriptor
    override fun deserialize(decoder: Decoder) = LoginStoresResponse(JsonObject.serializer().deserialize(decoder).jsonObject)
    override fun serialize(encoder: Encoder, value: LoginStoresResponse) =
        encoder.encodeSerializableValue(JsonObject.serializer(), kotlinx.serialization.json.Json.parseToJsonElement(value.toJsonString()).jsonObject)
}

/** The free users of a store. */
@Serializable
data class SyncFreeUsersResults(val users: List<TerminalUserJson> = emptyList())
