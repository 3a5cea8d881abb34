package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.utils.OpsDateStringSerializer
import kotlinx.datetime.Instant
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
    val workflowTransitions: List<WorkflowTransitionJson> = emptyList(),
    val inputTypes: List<InputTypeJson> = emptyList(),
    val equipmentTypes: List<EquipmentTypeJson> = emptyList(),
    val equipmentUnits: List<EquipmentUnitJson> = emptyList(),
    val categories: List<CategoryJson> = emptyList(),
    val ingredients: List<IngredientJson> = emptyList(),
    val recognitionLabels: List<RecognitionLabelJson> = emptyList(),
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
    val meta: WorkflowMetaJson = WorkflowMetaJson(),
    val isRemoved: Boolean = false,
)

/** How the app runs a workflow: its unit, what the user enters, which report tables show it. */
@Serializable
data class WorkflowMetaJson(
    val uom: String = "",
    val shouldEnterAmountCooked: Boolean = false,
    val automaticallyNavigateToActionsScreen: Boolean = false,
    val shouldSpecifyItemName: Boolean = false,
    val supportedReportTablesTypes: List<String> = emptyList(),
    val reportTemplate: String = "",
)

@Serializable
data class IngredientJson(
    val key: String,
    val name: String,
    val categoryKey: String? = null,
    val isEnabled: Boolean = true,
    val imageName: String? = null,
    val zyIngKey: String? = null,
    val recognitionLabelKey: String? = null,
    val containers: List<IngredientContainerJson> = emptyList(),
    val isRemoved: Boolean = false,
)

/** A container the ingredient is kept in (e.g. a tub), each logged on its own. */
@Serializable
data class IngredientContainerJson(
    val key: String,
    val name: String,
    @Serializable(with = OpsDateStringSerializer::class)
    val updatedOn: Instant,
    val isRemoved: Boolean = false,
)

@Serializable
data class RecognitionLabelJson(val key: String, val labelKey: String, val recognitionGroup: String? = null, val isRemoved: Boolean = false)

/** A measured variable of the store's workflows (e.g. a temperature in °F with one decimal). */
@Serializable
data class InputTypeJson(
    val key: String,
    val name: String,
    val primitiveType: String,
    val uom: String? = null,
    val decimalPlaces: Int? = null,
    val isRemoved: Boolean = false,
)

/** A branch from one workflow step to the next, taken when its expression holds. */
@Serializable
data class WorkflowTransitionJson(
    val key: String,
    val workflowKey: String,
    val fromStepKey: String,
    val toStepKey: String,
    val expression: WorkflowExpressionJson = WorkflowExpressionJson(),
    val isRemoved: Boolean = false,
)

@Serializable
data class WorkflowExpressionJson(
    val expressionType: String = "",
    val min: Float? = null,
    val max: Float? = null,
    val excludeMin: Boolean = false,
    val excludeMax: Boolean = false,
    val isInRange: Boolean? = null,
    val timeLimit: Int? = null,
    val boolValue: Boolean? = null,
    val expectedEvaluation: Boolean = true,
)
