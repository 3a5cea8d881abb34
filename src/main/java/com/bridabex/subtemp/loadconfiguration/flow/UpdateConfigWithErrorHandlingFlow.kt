/*
 * Wraps UpdateConfigFlow in a retry loop. The flow starts in Updating with attempt 0 and renders
 * the child flow, whose Boolean result comes back as Updated. True ends the whole flow with true.
 * False moves to ShowingFailure, whose alert sends Retry or Cancel: Retry goes back to Updating
 * with the same input and the attempt raised by one, while Cancel ends with false. A caller such
 * as StoreActivity therefore gets exactly one true or false.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal

/** The configuration update, or its failure alert waiting for Retry / Cancel. */
sealed class UpdateConfigErrorHandlingState {
    /**
     * Both states keep the input, so a retry reruns the update with the very same store and flags.
     */
    data class Updating(val input: UpdateConfigFlowInput, val attempt: Int) : UpdateConfigErrorHandlingState()
    data class ShowingFailure(val input: UpdateConfigFlowInput, val attempt: Int) : UpdateConfigErrorHandlingState()
}

sealed class UpdateConfigErrorHandlingEvent {
    /**
     * The child flow's result, wrapped as an event so the reducer decides what follows.
     */
    data class Updated(val success: Boolean) : UpdateConfigErrorHandlingEvent()
    object Retry : UpdateConfigErrorHandlingEvent()
    object Cancel : UpdateConfigErrorHandlingEvent()
}

/**
 * [UpdateConfigFlow] with its failure alert: Retry runs the update again, Cancel ends with false.
 */
val updateConfigWithErrorHandlingFlow = Flow<UpdateConfigFlowInput, UpdateConfigErrorHandlingState, UpdateConfigErrorHandlingEvent, Boolean, Modal>(
    { input -> UpdateConfigErrorHandlingState.Updating(input, 0) },
    { state, event ->
        val step: Step<UpdateConfigErrorHandlingState, Boolean> = when (event) {
            is UpdateConfigErrorHandlingEvent.Updated ->
                if (event.success) endFlowWith(true)
                else advance(UpdateConfigErrorHandlingState.ShowingFailure(state.input, state.attempt))
            // Example: a first failure gives ShowingFailure(input, 0), and Retry then gives
            // Updating(input, 1).
            UpdateConfigErrorHandlingEvent.Retry -> advance(UpdateConfigErrorHandlingState.Updating(state.input, state.attempt + 1))
            // Ends with false from either state.
            UpdateConfigErrorHandlingEvent.Cancel -> endFlowWith(false)
        }
        // Typed explicitly so both when branches share the Step type.
        step
    },
    emptyList(),
    { state, context ->
        when (state) {
            is UpdateConfigErrorHandlingState.Updating ->
                context.renderChild(state.input, UpdateConfigFlow) { success ->
                    context.sendEvent(UpdateConfigErrorHandlingEvent.Updated(success))
                }
            is UpdateConfigErrorHandlingState.ShowingFailure -> AlertModal(context.sink) {
                title = getString(R.string.error)
                message = getString(R.string.the_configuration_update_failed_)
                positive(getString(R.string.retry), UpdateConfigErrorHandlingEvent.Retry)
                negative(getString(R.string.cancel), UpdateConfigErrorHandlingEvent.Cancel)
                // Dismissing the alert without a button also counts as Cancel, so the flow never
                // hangs on the alert.
                cancelEvent = UpdateConfigErrorHandlingEvent.Cancel
            }
        }
    }
)

/**
 * Reads the input shared by both states, for the reducer.
 */
private val UpdateConfigErrorHandlingState.input
    get() = when (this) {
        is UpdateConfigErrorHandlingState.Updating -> input
        is UpdateConfigErrorHandlingState.ShowingFailure -> input
    }

/**
 * Reads the attempt count shared by both states.
 */
private val UpdateConfigErrorHandlingState.attempt
    get() = when (this) {
        is UpdateConfigErrorHandlingState.Updating -> attempt
        is UpdateConfigErrorHandlingState.ShowingFailure -> attempt
    }
