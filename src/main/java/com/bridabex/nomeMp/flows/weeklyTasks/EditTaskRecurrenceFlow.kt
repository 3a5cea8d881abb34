/*
 * Runs the recurrence edit flow: stepper folds user and save events into EditTaskRecurrenceState,
 * and the save effect watches that state. DoneEditingClicked sets editingRecurrence to Saving,
 * which starts the effect, and its SaveCompleted or SaveItemsFailed event comes back through
 * stepper. That event either ends the flow or holds an error until the alert is dismissed. Day
 * toggles keep the number of selected days at the original count or one below it.
 */
package com.bridabex.nomeMp.flows.weeklyTasks

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.nomeMp.useCase.TaskUseCase
import result.ApiResult
import java.time.DayOfWeek

/**
 * The save runs only while editingRecurrence is Saving; a null key stops it. Success ends the
 * flow, and Failure becomes SaveItemsFailed.
 */
private fun saveTaskRecurrenceFeedback(): ReactCoroutines.SuspendEffects<EditTaskRecurrenceState, EditTaskRecurrenceState, EditTaskRecurrenceEvent> =
    ReactCoroutines.SuspendEffects(
        query = { state -> state.takeIf { it.editingRecurrence is SavingRecurrence.Saving } },
        effects = { state ->
            val enabledDays: Set<DayOfWeek> = state.enabledDays
            val taskRecurrenceWithSession = state.input.taskRecurrenceWithSession
            val newCronExpression = taskRecurrenceWithSession.cronExpressionFromSelectedDays(enabledDays)
            val result: ApiResult<Any?, String> =
                TaskUseCase.updateTaskMetaRecurrence(taskRecurrenceWithSession, enabledDays, newCronExpression)
            when (result) {
                is ApiResult.Success -> EditTaskRecurrenceEvent.SaveCompleted
                is ApiResult.Failure -> EditTaskRecurrenceEvent.SaveItemsFailed(result.error)
            }
        },
    )

/**
 * The save effect is the only side effect; it reacts to state and never ends the flow itself.
 */
fun editTaskRecurrenceFlowFeedbacks(): List<ReactCoroutines.SuspendEffects<EditTaskRecurrenceState, EditTaskRecurrenceState, EditTaskRecurrenceEvent>> =
    listOf(
        saveTaskRecurrenceFeedback()
    )

/**
 * Selection starts as the recurrence's current days, with no save pending or error shown.
 */
fun initialState(input: EditTaskRecurrenceInput): EditTaskRecurrenceState {
    return EditTaskRecurrenceState(
        input,
        input.taskRecurrenceWithSession.days.toSet(),
        editingRecurrence = null
    )
}

/**
 * Toggles move days rather than add or drop them: from {MON, WED}, unchecking MON gives {WED},
 * then checking FRI gives {WED, FRI}.
 */
fun stepper(state: EditTaskRecurrenceState, event: EditTaskRecurrenceEvent): Step<EditTaskRecurrenceState, EditTaskRecurrenceOutput> =
    when(event) {
        is EditTaskRecurrenceEvent.DayOfWeekCheckChanged ->
            if (state.initialDays.size == 1) {
                // With a single original day, checking another day replaces it, so {TUE} becomes
                // {THU}.
                if (!state.enabledDays.contains(event.dayOfWeek)) {
                    advance(
                        state.copy(
                            enabledDays = setOf(event.dayOfWeek)
                        )
                    )
                } else {
                    // Unchecking the only selected day is ignored, so the selection never becomes
                    // empty.
                    advance(state)
                }
            } else if (!state.enabledDays.contains(event.dayOfWeek) && state.enabledDays.size == state.initialDays.size - 1) {
                // A day can be added only when exactly one day is missing, which restores the
                // original count.
                val updatedDays = state.enabledDays.toMutableSet()
                updatedDays.add(element = event.dayOfWeek)
                advance(
                    state.copy(
                        enabledDays = updatedDays
                    )
                )
            } else if (state.enabledDays.contains(event.dayOfWeek) && state.enabledDays.size == state.initialDays.size) {
                // A day can be removed only at full count, so at most one day is unchecked at a
                // time.
                val updatedDays = state.enabledDays.toMutableSet()
                updatedDays.remove(element = event.dayOfWeek)
                advance(
                    state.copy(
                        enabledDays = updatedDays
                    )
                )
            } else {
                // Any other toggle is ignored, such as checking FRI while {MON, WED} is full.
                advance(state)
            }
        EditTaskRecurrenceEvent.CancelEditingClicked ->
            endFlowWith(
                EditTaskRecurrenceOutput.EditAborted
            )
        // Saving matches the effect's query, which starts the save.
        EditTaskRecurrenceEvent.DoneEditingClicked ->
            advance(
                state.copy(
                    editingRecurrence = SavingRecurrence.Saving
                )
            )
        is EditTaskRecurrenceEvent.SaveItemsFailed ->
            advance(
                state.copy(
                    editingRecurrence = SavingRecurrence.Error(event.message)
                )
            )
        // Clearing the error lets a later Done click set Saving again and retry the save.
        EditTaskRecurrenceEvent.SaveItemsFailureAlertDismissed ->
            advance(
                state.copy(
                    editingRecurrence = null
                )
            )
        // This event comes only from the save effect, after the update succeeds.
        EditTaskRecurrenceEvent.SaveCompleted -> endFlowWith(
            EditTaskRecurrenceOutput.EditCompleted
        )
    }
