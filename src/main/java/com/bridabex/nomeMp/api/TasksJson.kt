/*
 * Holds one task record for kotlinx.serialization, with the type field read and written through
 * the custom TaskTypeSerializer.
 */
package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TaskTypeSerializer
import kotlinx.serialization.Serializable

/**
 * Fields that have defaults may be left out of the input and take those values; the others must be
 * supplied.
 */
@Serializable
data class TasksJson(
    val key: String,
    val name: String,

    @Serializable(with = TaskTypeSerializer::class)
    val type: TaskType,

    val checklistKey: String,
    val workflowKey: String,
    val minRequiredIngredientCount: Int?,
    val isRequired: Boolean,
    val isEnabled: Boolean = true,
    val unitsNames: String? = null,
    val allowPostponingCorrectiveActions: Boolean = true,
    val isRemoved: Boolean = false,
    val allowScheduleCustomization: Boolean = false,
)
