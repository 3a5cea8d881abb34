package com.bridabex.nomeMp.utils

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Dates of the portal API: ISO-8601 in UTC, e.g. "2024-05-01T10:15:30Z". */
object NomeDateStringSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("NomeDateString", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): Instant = Instant.parse(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}

/**
 * Dates of the sync (ops) rows: ISO-8601, with or without a zone; a date without one is UTC.
 */
object OpsDateStringSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("OpsDateString", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): Instant = decoder.decodeString().let { text ->
        if (Regex(".*(Z|[+-]\\d\\d:?\\d\\d)$").matches(text)) Instant.parse(text) else Instant.parse(text + "Z")
    }
    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}
