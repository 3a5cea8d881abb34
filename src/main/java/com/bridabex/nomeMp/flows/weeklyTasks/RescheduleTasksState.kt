package com.bridabex.nomeMp.flows.weeklyTasks

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.TaskMetaSchedule
import com.bridabex.nomeMp.data.TaskRecurrenceWithSession

/**
 * The weekly tasks of a store with their recurrences, which checklists and tasks are expanded,
 * and the recurrence being edited, if any.
 */
data class RescheduleTasksState(
    val storeNumber: String,
    val isLoadingData: Boolean,
    val taskMetasSchedule: List<TaskMetaSchedule> = emptyList(),
    val checklists: List<Checklist> = emptyList(),
    val expandedChecklistsId: Set<EntityId> = emptySet(),
    val expandedTasksId: Set<EntityId> = emptySet(),
    val taskRecurrence: TaskRecurrenceWithSession? = null,
) {
    // The Android flow reads the edited recurrence under this name.
    val editingTaskRecurrence: TaskRecurrenceWithSession? get() = taskRecurrence
}
