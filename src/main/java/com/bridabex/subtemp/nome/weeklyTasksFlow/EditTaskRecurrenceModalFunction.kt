/*
 * Renders the edit-recurrence state as a screen plus an optional modal. The view model gets the
 * state and the context's sink, through which events are sent. The saving status alone picks the
 * dialog: a loading modal while saving, an alert on error whose OK button sends
 * SaveItemsFailureAlertDismissed, and no modal otherwise.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.feedbacktree.flow.core.RenderingContext
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceEvent
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceOutput
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceState
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceViewModel
import com.bridabex.nomeMp.flows.weeklyTasks.SavingRecurrence
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import modals.LoadingModal

internal object EditTaskRecurrenceModalFunction: (
    EditTaskRecurrenceState,
    RenderingContext<EditTaskRecurrenceEvent, EditTaskRecurrenceOutput>
) -> ModalContainerScreen<EditTaskRecurrenceViewModel>{
    override fun invoke(
        state: EditTaskRecurrenceState,
        context: RenderingContext<EditTaskRecurrenceEvent, EditTaskRecurrenceOutput>
    ): ModalContainerScreen<EditTaskRecurrenceViewModel> {
        val screen =
            EditTaskRecurrenceViewModel(
                state = state,
                sink = context.sink
            )

        val dialog: Modal? =  when (state.editingRecurrence) {
            is SavingRecurrence.Saving ->
                LoadingModal(getString(R.string.saving_changes))

            is SavingRecurrence.Error -> {
                // The when branch has already matched Error, so this cast always succeeds.
                val message = (state.editingRecurrence as SavingRecurrence.Error).message
                AlertModal(context.sink) {
                    setTitle(getString(R.string.operation_failed))
                    // An empty server message falls back to the generic failed-to-save text: ""
                    // shows that text, while "Timeout" is shown as is.
                    setMessage(
                        message.ifEmpty { getString(R.string.failed_to_save_changes_to_the_server) }
                        )
                    positive(
                        text = getString(R.string.ok),
                        onClick = EditTaskRecurrenceEvent.SaveItemsFailureAlertDismissed
                    )
                }
            }

            else -> null
        }

        // A null dialog gives a screen with no modal on top.
        return ModalContainerScreen(screen, dialog)
    }
}
