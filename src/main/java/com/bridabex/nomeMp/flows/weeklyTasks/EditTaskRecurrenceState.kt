/*
 * Edit flow state: the chosen days, plus a pending save or an error.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import java.time.DayOfWeek

data class EditTaskRecurrenceState(
    val input: EditTaskRecurrenceInput,
    val enabledDays: Set<DayOfWeek>,
    val editingRecurrence: SavingRecurrence?,
) {
    /**
     * Rebuilt from input on every copy; stepper never changes input, so it stays the starting
     * days.
     */
    val initialDays: Set<DayOfWeek> =
        input.taskRecurrenceWithSession.days.toSet()
}
