/*
 * Describes one task as serializable data. taskType is encoded through TaskTypeSerializer, and
 * minOccurrences may be null.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TaskTypeSerializer

import kotlinx.serialization.Serializable

@Serializable
data class Task(
    val taskMetaKey: String,
    val minCount: Int,
    val required: Boolean,
    @Serializable(with = TaskTypeSerializer::class) val taskType: TaskType,
    val isMultipleOccurrences: Boolean,
    val minOccurrences: Int?,
    val expectedInputTypes: List<String>
)
