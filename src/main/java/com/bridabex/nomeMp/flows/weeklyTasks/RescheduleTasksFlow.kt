/*
 * Runs the reschedule-tasks flow as a state machine. initialState starts with isLoadingData set,
 * which makes the single feedback load the store's weekly task schedules and return them as
 * LoadedData. stepper turns each event into a new state or ends the flow. Completing a recurrence
 * edit clears taskRecurrence and sets isLoadingData again, which starts another load.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlow
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.nomeMp.utils.toggle

fun initialState(rescheduleTasksInput: RescheduleTasksInput) = RescheduleTasksState(
    storeNumber = rescheduleTasksInput.storeNumber,
    isLoadingData = true,
)

fun rescheduleTasksFlowFeedbacks(): List<ReactCoroutines.SuspendEffects<RescheduleTasksState, RescheduleTasksState, RescheduleTasksEvent>> {
    return listOf(loadDataFeedback())
}

private fun loadDataFeedback(): ReactCoroutines.SuspendEffects<RescheduleTasksState, RescheduleTasksState, RescheduleTasksEvent> {
    // The query is non-null only while isLoadingData is true, so loading happens only in that
    // phase; LoadedData clears the flag.
    return ReactCoroutines.SuspendEffects(
            { state -> state.takeIf { it.isLoadingData } },
            { state -> RescheduleTasksEvent.LoadedData(taskMetasSchedule = TaskUseCase.loadWeeklyTaskMetasSchedules(storeNumber = state.storeNumber)) }
        )

}

fun stepper(state: RescheduleTasksState, event: RescheduleTasksEvent): Step<RescheduleTasksState, Unit> = when (event) {
    RescheduleTasksEvent.EditTaskRecurrenceCompleted -> advance(
        state.copy(isLoadingData = true, taskRecurrence = null),
    )
    // Canceling the edit ends the whole flow instead of going back to the list.
    RescheduleTasksEvent.EditTaskRecurrenceCanceled -> {
        endFlow()
    }
    is RescheduleTasksEvent.TaskRecurrenceDaysClicked -> {
        advance(state.copy(taskRecurrence = event.taskRecurrence))
    }
    is RescheduleTasksEvent.ToggledChecklist -> {
        advance(
            state.copy(
                expandedChecklistsId = toggle(state.expandedChecklistsId, event.checklistId),
            )
        )
    }
    is RescheduleTasksEvent.ToggledTask -> {
        advance(
            state.copy(
                expandedTasksId = toggle(state.expandedTasksId, event.taskId),
            )
        )
    }
    is RescheduleTasksEvent.LoadedData -> {
        // Keeps each checklist only once, compared by equals, in the order it first appears.
        val checklists = event.taskMetasSchedule.map { it.checklist }.distinct()

        advance(
            state.copy(
                isLoadingData = false,
                taskMetasSchedule = event.taskMetasSchedule,
                checklists = checklists,
            )
        )
    }
}
