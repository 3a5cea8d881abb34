package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

/**
 * The store's templates: tasks with their recurrences and assignments, workflows and their steps,
 * equipment, ingredients, categories and translations. Rows with isRemoved set are kept flagged.
 */
@Serializable
data class SyncQueryTempResults(
    val tasks: List<TasksJson> = emptyList(),
    val taskRecurrences: List<TaskRecurrenceJson> = emptyList(),
    val checklistSectionTasks: List<ChecklistSectionTaskJson> = emptyList(),
    val taskAssignedEquipmentTypes: List<TaskAssignedEquipmentTypeJson> = emptyList(),
    val taskAssignedIngredients: List<TaskAssignedIngredientJson> = emptyList(),
    val workflows: List<WorkflowJson> = emptyList(),
    val workflowSteps: List<WorkflowStepJson> = emptyList(),
    val equipmentTypes: List<EquipmentTypeJson> = emptyList(),
    val equipmentUnits: List<EquipmentUnitJson> = emptyList(),
    val categories: List<CategoryJson> = emptyList(),
    val ingredients: List<IngredientJson> = emptyList(),
    val translations: List<TranslationJson> = emptyList(),
)

/** When a task comes back (a Quartz cron expression), in which temp sessions, how many times. */
@Serializable
data class TaskRecurrenceJson(
    val key: String,
    val taskKey: String,
    val cronExpression: String,
    val timeIntervalKeys: List<String> = emptyList(),
    val isMultipleOccurrences: Boolean = false,
    val minimumOccurrences: Int? = null,
)

@Serializable
data class ChecklistSectionTaskJson(
    val key: String,
    val taskKey: String,
    val sectionKey: String,
    val displayOrder: Int? = null,
    val isRemoved: Boolean = false,
)

@Serializable
data class TaskAssignedIngredientJson(
    val key: String,
    val taskKey: String,
    val ingredientKey: String,
    val isRemoved: Boolean = false,
)

@Serializable
data class WorkflowJson(
    val key: String,
    val name: String,
    val min: Float? = null,
    val max: Float? = null,
    val rangeType: String? = null,
    val isUnitsSupported: Boolean = false,
    val rootStepKey: String? = null,
    val inputType: String? = null,
    val isRemoved: Boolean = false,
)

@Serializable
data class IngredientJson(
    val key: String,
    val name: String,
    val categoryKey: String? = null,
    val isEnabled: Boolean = true,
    val imageName: String? = null,
    val isRemoved: Boolean = false,
)
