/*
 * Maps the portal's status text to a two-value enum and decodes replies with one shared Json
 * setup. Decoding gives Succeeded only for the exact text "succeeded" and Failed for any other
 * text, so an unexpected status never makes decoding throw. Encoding writes rawValue back
 * unchanged.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/** The status of a portal reply: "succeeded", or anything else (Failed). */
@Serializable(with = NomeApiStatusSerializer::class)
enum class NomeApiStatus(val rawValue: String) { Succeeded("succeeded"), Failed("failed") }

object NomeApiStatusSerializer : KSerializer<NomeApiStatus> {
    /**
     * A plain string descriptor, so the status is read as a JSON string rather than matched
     * against enum constant names.
     */
    override val descriptor = PrimitiveSerialDescriptor("NomeApiStatus", PrimitiveKind.STRING)
    /**
     * The comparison is case-sensitive: "Succeeded" or "SUCCEEDED" decode as Failed.
     */
    override fun deserialize(decoder: Decoder): NomeApiStatus =
        if (decoder.decodeString() == NomeApiStatus.Succeeded.rawValue) NomeApiStatus.Succeeded else NomeApiStatus.Failed
    override fun serialize(encoder: Encoder, value: NomeApiStatus) = encoder.encodeString(value.rawValue)
}

/**
 * coerceInputValues puts a field's default in place of a null or unknown enum value, and isLenient
 * accepts unquoted strings.
 */
private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

/** Decodes a portal reply, ignoring the fields this app does not read. */
fun <T> decode(text: String, deserializer: kotlinx.serialization.DeserializationStrategy<T>): T =
    json.decodeFromString(deserializer, text)
