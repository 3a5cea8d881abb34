/*
 * Wraps the shared stepper as a function object, so the flow can take its transition logic as a
 * value. Each event applied to the current state yields exactly the Step that stepper returns,
 * with nothing added here.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.feedbacktree.flow.core.Step
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceEvent
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceOutput
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceState
import com.bridabex.nomeMp.flows.weeklyTasks.stepper

internal object EditTaskRecurrenceStepperFunction: (
    EditTaskRecurrenceState,
    EditTaskRecurrenceEvent
) -> Step<EditTaskRecurrenceState, EditTaskRecurrenceOutput> {
    override fun invoke(
        state: EditTaskRecurrenceState,
        event: EditTaskRecurrenceEvent
    ): Step<EditTaskRecurrenceState, EditTaskRecurrenceOutput> =
        stepper(state, event)
}
