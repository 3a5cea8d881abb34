package com.bridabex.nomeMp.data

import com.bridabex.nomeMp.data.views.EquipmentWithType

/**
 * One task to perform: the task meta of a checklist, on one equipment unit, one ingredient's
 * container, or nothing (a regular task).
 */
data class TaskDetails(
    val task: TaskMeta,
    val checklist: Checklist,
    val equipmentOrIngredient: Object?,
    val section: Section?,
    val workflow: Workflow,
    val isMultipleOccurrences: Boolean,
    val sectionOrder: Int?,
    val minimumOccurrences: Int?,
) {
    // The day-log side reads these under its own names.
    val taskMeta: TaskMeta get() = task
    val taskObject: Object? get() = equipmentOrIngredient
    val taskDisplayOrder: Int? get() = sectionOrder

    sealed class Object {
        data class Equipment(val value: EquipmentWithType) : Object() {
            val equipment: EquipmentWithType get() = value
        }

        data class Ingredient(val ingredient: IngredientWithCategory, val container: Container) : Object()
    }
}

/**
 * The day's tasks: those of no temp session, and those of each requested temp session key.
 */
data class TasksToPerform(
    val tasksToPerfom: List<TaskDetails>,
    val tempSessionTasks: Map<String, List<TaskDetails>>,
) {
    val tasksByTempSessionKey: Map<String, List<TaskDetails>> get() = tempSessionTasks
    val anyTimeTasks: List<TaskDetails> get() = tasksToPerfom
}
