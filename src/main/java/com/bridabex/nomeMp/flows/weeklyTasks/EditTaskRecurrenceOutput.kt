package com.bridabex.nomeMp.flows.weeklyTasks

/** How the recurrence editor ended: cancelled, or with the new days saved. */
sealed class EditTaskRecurrenceOutput {
    object EditAborted : EditTaskRecurrenceOutput()
    object EditCompleted : EditTaskRecurrenceOutput()
}

/** A save of the edited days that is running, or that failed with a message for the user. */
sealed class SavingRecurrence {
    object Saving : SavingRecurrence()
    data class Error(val message: String) : SavingRecurrence()
}
