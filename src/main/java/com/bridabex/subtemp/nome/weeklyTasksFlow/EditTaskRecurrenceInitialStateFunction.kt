/*
 * Wraps the shared initialState function as a function object, so the flow can receive its
 * initial-state step as a value. It only delegates and adds no logic.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceInput
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceState
import com.bridabex.nomeMp.flows.weeklyTasks.initialState

internal object EditTaskRecurrenceInitialStateFunction: (EditTaskRecurrenceInput) -> EditTaskRecurrenceState {
    override fun invoke(editTaskRecurrenceInput: EditTaskRecurrenceInput): EditTaskRecurrenceState =
        initialState(editTaskRecurrenceInput)
}
