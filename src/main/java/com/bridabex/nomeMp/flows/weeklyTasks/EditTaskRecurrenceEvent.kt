/*
 * Events for editing a task's weekday recurrence: user clicks and day toggles, plus the save
 * outcomes that the save effect sends back.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import java.time.DayOfWeek

sealed class EditTaskRecurrenceEvent {

    object CancelEditingClicked : EditTaskRecurrenceEvent()

    object DoneEditingClicked : EditTaskRecurrenceEvent()

    data class DayOfWeekCheckChanged(
        val dayOfWeek: DayOfWeek,
        val isChecked: Boolean
    ): EditTaskRecurrenceEvent()

    object SaveItemsFailureAlertDismissed : EditTaskRecurrenceEvent()

    object SaveCompleted: EditTaskRecurrenceEvent()
    /**
     * Its message is kept in the Error state until the alert is dismissed.
     */
    data class SaveItemsFailed(val message: String): EditTaskRecurrenceEvent()
}
