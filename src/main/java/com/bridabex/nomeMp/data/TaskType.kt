/*
 * Models task types as three known values plus NotSupported for any other raw string, and converts
 * them to and from that string for JSON through TaskTypeSerializer and for database columns
 * through TaskTypeAdapter.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * What a task is performed on. A type this app does not know is kept as NotSupported with its raw
 * value.
 */
sealed class TaskType(val rawValue: String) {
    object Equipment : TaskType("Equipment")
    object Regular : TaskType("Regular")
    object Ingredient : TaskType("Ingredient")
    class NotSupported(rawValue: String) : TaskType(rawValue)

    /**
     * Equality and hash go by rawValue alone, so NotSupported("Regular") equals Regular, and two
     * NotSupported with the same value are equal.
     */
    override fun equals(other: Any?): Boolean = other is TaskType && other.rawValue == rawValue
    override fun hashCode(): Int = rawValue.hashCode()
    override fun toString(): String = rawValue

    companion object {
        /**
         * Unknown text never fails: "Cleaning" gives NotSupported("Cleaning"); matching is
         * case-sensitive, so "regular" also becomes NotSupported.
         */
        fun fromRawValue(rawValue: String): TaskType =
            listOf(Equipment, Regular, Ingredient).firstOrNull { it.rawValue == rawValue } ?: NotSupported(rawValue)
    }
}

object TaskTypeSerializer : KSerializer<TaskType> {
    override val descriptor = PrimitiveSerialDescriptor("TaskType", PrimitiveKind.STRING)
    override fun deserialize(decoder: Decoder): TaskType = TaskType.fromRawValue(decoder.decodeString())
    override fun serialize(encoder: Encoder, value: TaskType) = encoder.encodeString(value.rawValue)
}

object TaskTypeAdapter : ColumnAdapter<TaskType, String> {
    override fun decode(databaseValue: String): TaskType = TaskType.fromRawValue(databaseValue)
    override fun encode(value: TaskType): String = value.rawValue
}
