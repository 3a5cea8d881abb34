/*
 * Drives one BLE pop-up measurement of a reading of type T. It compares readings with the
 * ingredient range through the supplied distance and formatters, and moves through the
 * MeasureState steps. initial chooses the first step from the two flags. reduce is the only
 * transition: it takes a state and an event and returns a copy, setting flowOutput when the pop-up
 * should end. The derived texts and the out-of-range flag are what the live layout selectors read.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.MeasurementVariable

/**
 * The state of a BLE pop-up measurement of a reading of type [T] (a Temperature, or a pH Float):
 * wait for the probe to be in the product, wait for the reading to stabilise, save it, show it.
 */
data class BlePopUpMeasureState<T : Comparable<T>>(
    val measurementLogEntry: MeasurementLogEntry,
    val measurementSession: MeasurementSession?,
    val taskMeta: TaskMeta?,
    val platenName: String?,
    val chosenItemName: String?,
    val navigateToCorrectiveActions: Boolean,
    val actionNode: ActionNode,
    val actionToUpdate: Action?,
    val valueDistance: (T, T) -> Float,
    val ingredientMin: T,
    val ingredientMax: T,
    val initialValue: T,
    val currentValue: T,
    val formatTimerValue: (T) -> String,
    val formatRange: (T, T) -> String,
    val measureState: MeasureState,
    val isConnected: Boolean = true,
    val isTakingTooLong: Boolean = false,
    val measureAgain: Boolean = false,
    val flowOutput: BlePopUpOutput? = null
) {
    /**
     * The variable measured is always the node's result variable.
     */
    val measurementVariable: MeasurementVariable
        get() = actionNode.resultVariable

    val liveValueText: String
        get() = formatTimerValue(currentValue)

    val rangeText: String
        get() = formatRange(ingredientMin, ingredientMax)

    /**
     * Both range ends are inclusive. With a range of 0..5, a reading of 5 is in range and 5.1 is
     * out.
     */
    val isReadingOutOfRange: Boolean
        get() = currentValue !in ingredientMin..ingredientMax

    /**
     * The reading has left the start value (room temperature, pH 7) for the measured range: it is in
     * the range, or nearer to it than to the start value.
     */
    fun hasReachedTriggerPoint(value: T): Boolean {
        // A value inside the range also takes the max here, but the range check on the next line
        // returns first.
        val nearestLimit = if (value < ingredientMin) ingredientMin else ingredientMax
        // For a cold range 0..5 with a start of 20 and an absolute-difference distance: a reading
        // of 10 is 5 from 5 and 10 from 20, so it has reached the point; a reading of 14 is 9
        // against 6, so it has not. For a hot range of 60..70, a reading of 45 (15 against 25) has
        // reached it.
        return value in ingredientMin..ingredientMax || valueDistance(value, nearestLimit) < valueDistance(value, initialValue)
    }

    /**
     * The stages in order: wait for the probe (by confirmation or by trigger point), stabilise,
     * save, then show the result.
     */
    sealed class MeasureState {
        /** The range holds the start value, so only the user (or the power button) can tell that the probe is in. */
        object WaitingForUserConfirmation : MeasureState()
        /**
         * Left only by a reading that reaches the trigger point, a confirmation or a power-button
         * press.
         */
        object WaitingForTemperatureToReachTheTriggerPoint : MeasureState()
        object WaitingForTempToStabilize : MeasureState()
        /**
         * Carries the stabilised value and method that the save query needs.
         */
        data class Saving(val actionValue: ActionValue, val method: Constants.MeasurementMethod) : MeasureState()
        /**
         * Its own type parameter; reduce fills it with currentValue at the moment of saving.
         */
        data class ShowingMeasurementCompleted<T>(val action: Action, val value: T) : MeasureState()
    }

    /**
     * initial builds the first state. reduce takes every later one from it, one event at a time.
     */
    companion object {
        /**
         * With [continueAction] (the probe is known to be in) the reading stabilises at once; else,
         * with [intersectRange] (the range holds the start value), the user confirms; else the
         * reading must reach the trigger point.
         */
        fun <T : Comparable<T>> initial(
            measurementLogEntry: MeasurementLogEntry,
            measurementSession: MeasurementSession?,
            initialTaskMeta: TaskMeta?,
            initialPlatenId: String?,
            initialItemId: String?,
            initialUsePreviousSaveData: Boolean,
            unnamedActionNode: ActionNode,
            unnamedActionIngredient: Action?,
            valueDistance: (T, T) -> Float,
            ingredientMin: T,
            ingredientMax: T,
            initialValue: T,
            formatTimerValue: (T) -> String,
            formatRange: (T, T) -> String,
            intersectRange: Boolean,
            continueAction: Boolean
        ) = BlePopUpMeasureState(
            measurementLogEntry = measurementLogEntry,
            measurementSession = measurementSession,
            taskMeta = initialTaskMeta,
            platenName = initialPlatenId,
            chosenItemName = initialItemId,
            navigateToCorrectiveActions = initialUsePreviousSaveData,
            actionNode = unnamedActionNode,
            actionToUpdate = unnamedActionIngredient,
            valueDistance = valueDistance,
            ingredientMin = ingredientMin,
            ingredientMax = ingredientMax,
            initialValue = initialValue,
            currentValue = initialValue,
            formatTimerValue = formatTimerValue,
            formatRange = formatRange,
            measureState = when {
                // continueAction is checked first, so with both flags true the state starts at
                // stabilising. currentValue starts at initialValue, so the live text shows the
                // start value until the first reading arrives.
                continueAction -> MeasureState.WaitingForTempToStabilize
                intersectRange -> MeasureState.WaitingForUserConfirmation
                else -> MeasureState.WaitingForTemperatureToReachTheTriggerPoint
            }
        )

        fun <T : Comparable<T>> reduce(state: BlePopUpMeasureState<T>, event: BlePopUpMeasureEvent<T>): BlePopUpMeasureState<T> {
            val measureState = state.measureState
            // Both probe-waiting stages accept a confirmation or a power-button press.
            val waitingForProbe = measureState is MeasureState.WaitingForUserConfirmation ||
                measureState is MeasureState.WaitingForTemperatureToReachTheTriggerPoint
            return when (event) {
                // Cancel and both action choices end the pop-up from any stage.
                BlePopUpMeasureEvent.CancelMeasurement -> state.copy(flowOutput = BlePopUpOutput.Canceled)
                BlePopUpMeasureEvent.TakeActionNow -> state.copy(flowOutput = BlePopUpOutput.Completed(state.measurementSession, true))
                BlePopUpMeasureEvent.TakeActionLater -> state.copy(flowOutput = BlePopUpOutput.Completed(state.measurementSession, false))
                // takeActionNow is true only when the completed action needs a next action and
                // corrective navigation is on; dismissing in any other stage gives Completed with
                // false.
                BlePopUpMeasureEvent.DismissMeasurementCompleted -> {
                    val action = (measureState as? MeasureState.ShowingMeasurementCompleted<*>)?.action
                    val takeActionNow = action != null && action.requiresNextAction() && state.navigateToCorrectiveActions
                    state.copy(flowOutput = BlePopUpOutput.Completed(state.measurementSession, takeActionNow))
                }
                // Outside the probe wait these are ignored, so a second press while stabilising
                // does not restart anything. Both flags are cleared so that the prompts hide.
                BlePopUpMeasureEvent.ConfirmedProbeInsertedDialog, BlePopUpMeasureEvent.PowerButtonPressed ->
                    if (waitingForProbe) state.copy(measureState = MeasureState.WaitingForTempToStabilize, isTakingTooLong = false, measureAgain = false)
                    else state
                // Declining the prompt matters only after the too-long warning: it swaps that
                // warning for the measure-again hint. In WaitingForUserConfirmation without the
                // warning, it does nothing.
                BlePopUpMeasureEvent.CanceledIsProbeInsertedDialog ->
                    if (state.isTakingTooLong) state.copy(isTakingTooLong = false, measureAgain = true) else state
                // Only the trigger-point wait can time out; a late timer in any other stage is
                // dropped.
                BlePopUpMeasureEvent.IsTakingTooLongToReachTriggerPoint ->
                    if (measureState is MeasureState.WaitingForTemperatureToReachTheTriggerPoint) state.copy(isTakingTooLong = true) else state
                is BlePopUpMeasureEvent.BleConnectionChanged -> state.copy(isConnected = event.isConnected)
                is BlePopUpMeasureEvent.ReadingReceived -> {
                    // The cast relies on the reading matching T, as readingsLambda sends a
                    // Temperature from thermometers and a Float from pH meters.
                    @Suppress("UNCHECKED_CAST")
                    val value = event.value as T
                    // Every reading updates the live value, but only in the trigger-point wait can
                    // a reading move the state on.
                    if (measureState is MeasureState.WaitingForTemperatureToReachTheTriggerPoint && state.hasReachedTriggerPoint(value))
                        state.copy(currentValue = value, measureState = MeasureState.WaitingForTempToStabilize, isTakingTooLong = false, measureAgain = false)
                    else state.copy(currentValue = value)
                }
                is BlePopUpMeasureEvent.MeasurementStabilized ->
                    if (measureState is MeasureState.WaitingForTempToStabilize) state.copy(measureState = MeasureState.Saving(event.actionValue, event.method))
                    else state
                is BlePopUpMeasureEvent.MeasurementSaved -> state.copy(
                    measurementSession = event.measurementSession,
                    measureState = MeasureState.ShowingMeasurementCompleted(event.action, state.currentValue)
                )
            }
        }
    }
}
