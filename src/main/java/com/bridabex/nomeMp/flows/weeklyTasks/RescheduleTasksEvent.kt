/*
 * Events the reschedule-tasks stepper accepts: the result of a recurrence edit, opening a task's
 * recurrence, expand toggles for checklists and tasks, and loaded schedule data.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaSchedule
import com.bridabex.nomeMp.data.TaskRecurrenceWithSession

sealed class RescheduleTasksEvent {
    /**
     * Makes the stepper clear the open recurrence and reload the data.
     */
    object EditTaskRecurrenceCompleted : RescheduleTasksEvent()
    object EditTaskRecurrenceCanceled : RescheduleTasksEvent()
    data class TaskRecurrenceDaysClicked(val taskRecurrence: TaskRecurrenceWithSession) : RescheduleTasksEvent()
    data class ToggledChecklist(val checklistId: EntityId) : RescheduleTasksEvent()
    data class ToggledTask(val taskId: EntityId) : RescheduleTasksEvent()
    data class LoadedData(val taskMetasSchedule: List<TaskMetaSchedule>) : RescheduleTasksEvent()
}
