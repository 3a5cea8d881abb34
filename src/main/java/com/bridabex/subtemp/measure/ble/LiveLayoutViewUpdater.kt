/*
 * Selectors turn a BlePopUpMeasureState into plain strings and booleans. liveLayoutViewUpdater
 * turns a LiveMeasureView into Consumers that put those values on its views, one per selector of
 * the same name. disablePowerButton passes its flag to setGone unchanged, while the other boolean
 * consumers pass the negation of theirs, so true shows the view.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.measure.ble.BlePopUpMeasureState.MeasureState
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.setGone
import io.reactivex.functions.Consumer
import org.notests.rxfeedback.Optional

/*
 * What the live measurement pop-up shows: each selector picks one part of the state, and the
 * liveLayoutViewUpdater method of the same name sets the views of that part.
 */

fun getTxtLiveMeasurementValue(state: BlePopUpMeasureState<*>): String = state.liveValueText

/**
 * Empty when the pop-up has no task meta.
 */
fun getTxtLiveMeasurementTaskName(state: BlePopUpMeasureState<*>): String = state.taskMeta?.name ?: ""

/** A corrective action is due, and the store lets the user choose now or later. */
fun getLayoutLiveMeasurementTakeActionVisible(state: BlePopUpMeasureState<*>): Boolean {
    // False in every stage except the completed result.
    val completed = state.measureState as? MeasureState.ShowingMeasurementCompleted<*> ?: return false
    // A missing store or missing settings counts as false, so both choices stay hidden.
    return completed.action.requiresNextAction() && state.navigateToCorrectiveActions &&
        EntityManager.currentStore()?.storeSettings?.isCorrectiveActionsCanBeTakenLater == true
}

/** Only the temperature flow listens for the power button (detectPowerButtonPressFeedback). */
val disablePowerButton: (BlePopUpMeasureState<*>) -> Boolean =
    { it.initialValue !is Temperature || it.getDetectPowerButtonPressQuery() is Optional.None }
/**
 * Cancel stays visible during Saving too and hides only once the result is shown.
 */
val showCancelMeasurementButton: (BlePopUpMeasureState<*>) -> Boolean = { it.measureState !is MeasureState.ShowingMeasurementCompleted<*> }
/**
 * Both action buttons follow the same selector, so they show and hide together.
 */
val showTakeActionNowCancelMeasurementButtons: (BlePopUpMeasureState<*>) -> Boolean = LiveMeasurementVisibleQuery
val showTakeActionLaterMeasurementButtons: (BlePopUpMeasureState<*>) -> Boolean = LiveMeasurementVisibleQuery
/**
 * The spinner runs during stabilising and saving.
 */
val showMeasurementAnim: (BlePopUpMeasureState<*>) -> Boolean =
    { it.measureState is MeasureState.WaitingForTempToStabilize || it.measureState is MeasureState.Saving }
val bindWaitingForUserConfirmationState: (BlePopUpMeasureState<*>) -> Boolean = { it.measureState is MeasureState.WaitingForUserConfirmation }
/**
 * The colour is not judged while the probe is awaited. With a range of 0..5 and a start of 20, the
 * value stays in the success colour until the probe stage ends, and a stable 7 then turns it to
 * the failure colour.
 */
val bindWarningState: (BlePopUpMeasureState<*>) -> Boolean =
    { it.measureState !is MeasureState.WaitingForTemperatureToReachTheTriggerPoint && it.measureState !is MeasureState.WaitingForUserConfirmation && it.isReadingOutOfRange }
val bindTakingTooLongState: (BlePopUpMeasureState<*>) -> Boolean = { it.isTakingTooLong }
val bindMeasureAgainState: (BlePopUpMeasureState<*>) -> Boolean = { it.measureAgain }
val bindMeasurementCompleted: (BlePopUpMeasureState<*>) -> Boolean = { it.measureState is MeasureState.ShowingMeasurementCompleted<*> }
/**
 * Empty while connected; the consumer hides the error view on an empty string.
 */
val bindError: (BlePopUpMeasureState<*>) -> String = { if (it.isConnected) "" else R.string.not_connected.getString() }
/**
 * The confirm and cancel buttons show at the user-confirmation wait. They also show after the
 * too-long warning, which reduce sets only during the trigger-point wait.
 */
val bindConfirmProbeDialog: (BlePopUpMeasureState<*>) -> Boolean = { it.measureState is MeasureState.WaitingForUserConfirmation || it.isTakingTooLong }
/**
 * The product name falls back from the chosen item name, to the entry's item name, to an empty
 * string.
 */
val bindItemName: (BlePopUpMeasureState<*>) -> Pair<String, String> =
    { Pair(TaskNameQuery(it), it.chosenItemName ?: it.measurementLogEntry.itemName ?: "") }
val bindCurrentReading: (BlePopUpMeasureState<*>) -> String = LiveValueQuery
/**
 * The range text from formatRange applied to the ingredient min and max.
 */
val bindMeasurementVariable: (BlePopUpMeasureState<*>) -> String = { it.rangeText }

@Suppress("ClassName")
object liveLayoutViewUpdater {
    fun disablePowerButton(view: LiveMeasureView) = Consumer<Boolean> { view.binding.txtLiveMeasurementPowerButton.setGone(it) }
    fun showCancelMeasurementButton(view: LiveMeasureView) = Consumer<Boolean> { view.binding.btnCancelLiveMeasurement.setGone(!it) }
    fun showTakeActionNowCancelMeasurementButtons(view: LiveMeasureView) = Consumer<Boolean> { view.binding.btnLiveMeasurementTakeActionNow.setGone(!it) }
    fun showTakeActionLaterMeasurementButtons(view: LiveMeasureView) = Consumer<Boolean> { view.binding.btnLiveMeasurementTakeActionLater.setGone(!it) }
    fun showMeasurementAnim(view: LiveMeasureView) = Consumer<Boolean> { view.binding.progressLiveMeasurement.setGone(!it) }
    fun bindWaitingForUserConfirmationState(view: LiveMeasureView) = Consumer<Boolean> { view.binding.txtLiveMeasurementInsertProbe.setGone(!it) }
    /**
     * This and bindCurrentReading both write to txtLiveMeasurementValue, one setting its colour
     * and the other its text.
     */
    fun bindWarningState(view: LiveMeasureView) = Consumer<Boolean> {
        view.binding.txtLiveMeasurementValue.setTextColor(view.context.getColor(if (it) R.color.colorFailure else R.color.colorSuccess))
    }
    fun bindTakingTooLongState(view: LiveMeasureView) = Consumer<Boolean> { view.binding.txtLiveMeasurementTakingTooLong.setGone(!it) }
    fun bindMeasureAgainState(view: LiveMeasureView) = Consumer<Boolean> { view.binding.txtLiveMeasurementMeasureAgain.setGone(!it) }
    fun bindMeasurementCompleted(view: LiveMeasureView) = Consumer<Boolean> { view.binding.txtLiveMeasurementCompleted.setGone(!it) }
    /**
     * The text is set even when it is empty, so a reconnect clears the old message before the view
     * hides.
     */
    fun bindError(view: LiveMeasureView) = Consumer<String> {
        view.binding.txtLiveMeasurementError.text = it
        view.binding.txtLiveMeasurementError.setGone(it.isEmpty())
    }
    /**
     * Both probe buttons share one flag and appear together.
     */
    fun bindConfirmProbeDialog(view: LiveMeasureView) = Consumer<Boolean> {
        view.binding.btnLiveMeasurementConfirmProbe.setGone(!it)
        view.binding.btnLiveMeasurementCancelProbe.setGone(!it)
    }
    /**
     * The product name text is set before its visibility is applied from the same string.
     */
    fun bindItemName(view: LiveMeasureView) = Consumer<Pair<String, String>> { (taskName, productName) ->
        TaskNameSetter(view)(taskName)
        view.binding.txtLiveMeasurementProductName.text = productName
        ProductNameVisibility(view)(productName)
    }
    fun bindCurrentReading(view: LiveMeasureView) = Consumer<String> { view.binding.txtLiveMeasurementValue.text = it }
    fun bindMeasurementVariable(view: LiveMeasureView) = Consumer<String> { view.binding.txtLiveMeasurementRange.text = it }
}
