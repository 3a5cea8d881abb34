/*
 * Wraps the task recurrence, with its days, that the flow edits.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.bridabex.nomeMp.data.TaskRecurrenceWithSession

data class EditTaskRecurrenceInput(
    val taskRecurrenceWithSession: TaskRecurrenceWithSession,
)
