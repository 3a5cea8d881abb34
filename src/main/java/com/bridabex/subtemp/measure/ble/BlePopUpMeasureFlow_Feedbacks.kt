/*
 * Builds the feedback loops for the BLE pop-up measurement flow, generic over the reading type
 * (Temperature for temperature, Float for pH). The sensor-binding functions turn BleManager's
 * connection state and readings into events, and deliver them on the loop's scheduler. The
 * react-based feedbacks each derive an Optional query from the state and run an effect while that
 * query is Some. The live layout feedback places a LiveMeasureView, sends its button clicks back
 * as events and keeps its widgets in sync with slices of the state until it is disposed.
 */
package com.bridabex.subtemp.measure.ble

import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.rxfeedback.mapDistinct
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.customFeedback

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.notests.rxfeedback.ObservableSchedulerContext
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.react

/**
 * TEMP: Read temp from the sensor
 */
fun bindBleTempInMeasure(turnOffLaserWhenDone: Boolean) =
    fun(inputState: ObservableSchedulerContext<BlePopUpMeasureState<Temperature>>): Observable<BlePopUpMeasureEvent<Temperature>> {

        // Reading is enabled as soon as the feedback function is invoked, before anything
        // subscribes. It is disabled on dispose only when turnOffLaserWhenDone is true; otherwise
        // the sensor keeps reading after the flow ends.
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, true))
        // distinctUntilChanged sits between the two maps, so a pop-up event is produced only when
        // the mapped connected state changes, not on every BLE state emission.
        val bleStateObservable = BleManager.bleStateObservable
            .map(mapConnectedStateToBleConnectedState)
            .distinctUntilChanged()
            .map(mapBleStateDataToPopUpState)

        // Connection events and readings are merged into one stream and switched to the loop's
        // scheduler, so the reducer receives both on that scheduler.
        return Observable.merge<BlePopUpMeasureEvent<Temperature>>(
            bleStateObservable,
            BleManager.deviceValuesObservable
                .collectData()
                .map(readingsLambda)
        )
            .observeOn(inputState.scheduler)
            .doOnDispose { if (turnOffLaserWhenDone) BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, false)) }
    }
/**
 * PH: Read PH from the sensor
 */
fun bindBlePHInMeasure(turnOffLaserWhenDone: Boolean) =
    fun(inputState: ObservableSchedulerContext<BlePopUpMeasureState<Float>>): Observable<BlePopUpMeasureEvent<Float>> {

        // Same enable-on-invoke, conditional-disable-on-dispose pairing as the temperature
        // binding, applied to PHReadings.
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(PHReadings::class, true))
        val bleStateObservable = BleManager.bleStateObservable
            .map(mapConnectedStateToBleConnectedState)
            .distinctUntilChanged()
            .map(mapBleStateDataToPopUpState)

        // Poll the readings at the store's temperature frequency (twice as often with offline recognition)
        val readingsObservable = EntityManager.currentStore()?.storeSettings?.let { settings ->
            val temperatureFrequency = (if (settings.isOfflineRecognitionEnabled) (settings.settingsTemperatureFrequency / 2.0f) else settings.settingsTemperatureFrequency.toFloat()) * 1000
            // Worked example: a frequency of 10 gives a 5000 ms period with offline recognition
            // and 10000 ms without it. Because the initial delay is 0, the first poll happens
            // immediately. Each tick pairs with the latest BLE state, and the recency filter gets
            // the same period. With no current store or settings, only connection events are
            // emitted.
            Observable.interval(0, temperatureFrequency.toLong(), TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .withLatestFrom(BleManager.bleStateObservable, readingsCombiner)
                .map(PHReadingsSelector)
                .filter(RecentPHReadingsFilter(temperatureFrequency.toLong()))
        } ?: Observable.empty()

        return Observable.merge<BlePopUpMeasureEvent<Float>>(
            bleStateObservable,
            readingsObservable
                .collectData()
                .map(readingsLambda)
        )
            .observeOn(inputState.scheduler)
            .doOnDispose { if (turnOffLaserWhenDone) BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(PHReadings::class, false)) }
    }

/**
 * Groups the four feedbacks shared by both reading types, each built for the same T. The
 * type-specific sensor binding and monitoring feedbacks are not part of this list.
 */
fun <T : Comparable<T>> commonBleMeasureFeedbacks(
    activity: FragmentActivity,
    placeLiveLayout: (LiveMeasureView) -> Unit,
    removeLiveLayout: (RelativeLayout) -> Unit
) =
    listOf(
        showLiveMeasurementLayout<T>(activity, placeLiveLayout, removeLiveLayout),
        waitThenDismissLiveMeasurementDialog<T>(),
        showIsProbeInsertedConfirmationDialog<T>(),
        saveMeasurementFeedback<T>()
    )
/*
 * Save the current measurement
 */
fun <T : Comparable<T>> saveMeasurementFeedback() = react(saveMeasurementState<T>(), saveMeasurementEvents<T>())

/**
 * The save query is Some only in the Saving state. It combines the action value and method carried
 * by that state with the session, log entry, platen, item and action fields of the overall state.
 * Every other state yields None, so the save effect does not run.
 */
fun BlePopUpMeasureState<*>.getSaveMeasurementQuery(): Optional<SaveMeasurementInput> =
    measureState.let {
        if (it is BlePopUpMeasureState.MeasureState.Saving) {
            Optional.Some(
                SaveMeasurementInput(
                    measurementLogEntry = measurementLogEntry,
                    measurementSession = measurementSession,
                    platen = platenName,
                    chosenItemName = chosenItemName,
                    actionValue = it.actionValue,
                    method = it.method,
                    actionNode = actionNode,
                    actionToUpdate = actionToUpdate
                )
            )
        } else {
            Optional.None()
        }
    }

/**
 * TEMP: Detect presses of the device's power button
 */

fun detectPowerButtonPressFeedback() = react(detectPowerButtonPressState, detectPowerButtonPressEvents)

/**
 * Power-button detection is active only while waiting for user confirmation or waiting for the
 * trigger point. The query carries the current measurementVariable to the effect.
 */
fun BlePopUpMeasureState<*>.getDetectPowerButtonPressQuery(): Optional<MeasurementVariable> =
    this.measureState.let {
        if (it is BlePopUpMeasureState.MeasureState.WaitingForUserConfirmation ||
            it is BlePopUpMeasureState.MeasureState.WaitingForTemperatureToReachTheTriggerPoint
        ) Optional.Some(this.measurementVariable)
        else Optional.None()
    }
/*
 * Present a dialog that asks the user if the probe has been inserted
 */
fun <T : Comparable<T>> showIsProbeInsertedConfirmationDialog() = react(probeInsertedState<T>(), probeInsertedEvents<T>())

/**
 * The probe-inserted dialog query is Some(5L) only while waiting for the trigger point. The 5 is
 * the value handed to probeInsertedEvents.
 */
fun BlePopUpMeasureState<*>.getShowProbeInsertedConfirmationDialog(): Optional<Long> =
    if (this.measureState is BlePopUpMeasureState.MeasureState.WaitingForTemperatureToReachTheTriggerPoint) Optional.Some(5L)
    else Optional.None()

/**
 * PH: Accumulate PH readings and see if its stable
 */
fun monitorBlePHFeedback(): (ObservableSchedulerContext<BlePopUpMeasureState<Float>>) -> Observable<BlePopUpMeasureEvent<Float>> =
    react(
        monitorBlePHState,
        monitorBlePHEvents
    )


/**
 * TEMP: Accumulate temps and see if its stable
 */
fun monitorBleTempFeedback(): (ObservableSchedulerContext<BlePopUpMeasureState<Temperature>>) -> Observable<BlePopUpMeasureEvent<Temperature>> =
    react(
        monitorBleTempState,
        monitorBleTempEvents
    )

/**
 * The stabilization query is Some, carrying the measurementVariable, only in
 * WaitingForTempToStabilize; in every other state it is None.
 */
fun <T : Comparable<T>> BlePopUpMeasureState<T>.getWaitTempToStabilizeQuery(): Optional<MeasurementVariable> =
    measureState.let {
        if (it is BlePopUpMeasureState.MeasureState.WaitingForTempToStabilize) {
            Optional.Some(measurementVariable)
        } else Optional.None()
    }

/**
 * Runs from the emitter's cancellable, so it executes when the live layout effect's subscription
 * ends. It first detaches the view, then disposes every state subscription.
 */
private fun cleanupLiveLayout(
    removeLiveLayout: (RelativeLayout) -> Unit,
    liveLayoutView: LiveMeasureView,
    disposables: List<Disposable>
) {
    removeLiveLayout(liveLayoutView)
    disposables.forEach { it.dispose() }
}

/**
 * Wires the view in both directions. Five buttons emit events into the loop, and fifteen state
 * slices drive the view's updaters. Because each slice goes through mapDistinct, an updater is
 * called only when its own slice changes.
 */
private fun <T : Comparable<T>> bindLiveLayout(
    liveLayoutView: LiveMeasureView,
    state: Observable<BlePopUpMeasureState<T>>,
    removeLiveLayout: (RelativeLayout) -> Unit,
    emitter: ObservableEmitter<BlePopUpMeasureEvent<T>>
) {
    // Each click goes through this emitter, so clicks reach the loop only while the created
    // Observable is subscribed.
    liveLayoutView.binding.btnCancelLiveMeasurement.setOnClickListener { emitter.onNext(BlePopUpMeasureEvent.CancelMeasurement) }
    liveLayoutView.binding.btnLiveMeasurementTakeActionLater.setOnClickListener { emitter.onNext(BlePopUpMeasureEvent.TakeActionLater) }
    liveLayoutView.binding.btnLiveMeasurementTakeActionNow.setOnClickListener { emitter.onNext(BlePopUpMeasureEvent.TakeActionNow) }
    liveLayoutView.binding.btnLiveMeasurementConfirmProbe.setOnClickListener { emitter.onNext(BlePopUpMeasureEvent.ConfirmedProbeInsertedDialog) }
    liveLayoutView.binding.btnLiveMeasurementCancelProbe.setOnClickListener { emitter.onNext(BlePopUpMeasureEvent.CanceledIsProbeInsertedDialog) }
    listOf(
        state.mapDistinct(disablePowerButton)
            .subscribe(liveLayoutViewUpdater.disablePowerButton(liveLayoutView)),
        state.mapDistinct(showCancelMeasurementButton)
            .subscribe(liveLayoutViewUpdater.showCancelMeasurementButton(liveLayoutView)),
        state.mapDistinct(showTakeActionNowCancelMeasurementButtons)
            .subscribe(liveLayoutViewUpdater.showTakeActionNowCancelMeasurementButtons(liveLayoutView)),
        state.mapDistinct(showTakeActionLaterMeasurementButtons)
            .subscribe(liveLayoutViewUpdater.showTakeActionLaterMeasurementButtons(liveLayoutView)),
        state.mapDistinct(showMeasurementAnim)
            .subscribe(liveLayoutViewUpdater.showMeasurementAnim(liveLayoutView)),
        state.mapDistinct(bindWaitingForUserConfirmationState)
            .subscribe(liveLayoutViewUpdater.bindWaitingForUserConfirmationState(liveLayoutView)),
        state.mapDistinct(bindWarningState)
            .subscribe(liveLayoutViewUpdater.bindWarningState(liveLayoutView)),
        state.mapDistinct(bindTakingTooLongState)
            .subscribe(liveLayoutViewUpdater.bindTakingTooLongState(liveLayoutView)),
        state.mapDistinct(bindMeasureAgainState)
            .subscribe(liveLayoutViewUpdater.bindMeasureAgainState(liveLayoutView)),
        state.mapDistinct(bindMeasurementCompleted)
            .subscribe(liveLayoutViewUpdater.bindMeasurementCompleted(liveLayoutView)),
        state.mapDistinct(bindError)
            .subscribe(liveLayoutViewUpdater.bindError(liveLayoutView)),
        state.mapDistinct(bindConfirmProbeDialog)
            .subscribe(liveLayoutViewUpdater.bindConfirmProbeDialog(liveLayoutView)),
        state.mapDistinct(bindItemName)
            .subscribe(liveLayoutViewUpdater.bindItemName(liveLayoutView)),
        state.mapDistinct(bindCurrentReading)
            .subscribe(liveLayoutViewUpdater.bindCurrentReading(liveLayoutView)),
        state.mapDistinct(bindMeasurementVariable)
            .subscribe(liveLayoutViewUpdater.bindMeasurementVariable(liveLayoutView))
    ).also {
        // The cancellable is the only teardown for the view. Without it, the view would stay on
        // screen and all fifteen subscriptions would keep running after the effect ends.
        emitter.setCancellable { cleanupLiveLayout(removeLiveLayout, liveLayoutView, it) }
    }
}

/**
 * The effect ignores the Boolean query value and builds a fresh LiveMeasureView each time it is
 * invoked. The view is driven by the whole state stream taken from inputState.source.
 */
fun <T : Comparable<T>> showLiveMeasurementLayout(
    activity: FragmentActivity,
    placeLiveLayout: (LiveMeasureView) -> Unit,
    removeLiveLayout: (RelativeLayout) -> Unit
) =
    customFeedback<BlePopUpMeasureState<T>, BlePopUpMeasureEvent<T>, Boolean>(
        query = showLiveMeasurementLayoutGuard,
        effect = { _: Boolean, inputState ->
            val state = inputState.source
            LiveMeasureView(activity).let {
                // The view is placed when the effect is invoked, before the created Observable is
                // subscribed. It is removed only through the cancellable set in bindLiveLayout.
                placeLiveLayout(it)
                Observable.create<BlePopUpMeasureEvent<T>> { emitter ->
                    bindLiveLayout(it, state, removeLiveLayout, emitter)
                }
            }
        })

fun <T : Comparable<T>> waitThenDismissLiveMeasurementDialog() =
    react(waitThenDismissState<T>(), waitThenDismissEvents<T>())

/**
 * The dismiss query is Some(1L) only when the measurement has completed and at least one of three
 * conditions holds: the action needs no next action, navigation to corrective actions is off, or a
 * next action is needed and the store does not allow taking it later. Example: an action that
 * needs a next action, with navigation on and taking it later allowed, fails all three conditions,
 * so the result is None and the dialog stays open.
 */
fun <T : Comparable<T>> BlePopUpMeasureState<T>.getWaitThenDismissLiveMeasurementDialog(): Optional<Long> {

    // currentStore() is used here without the safe call that the pH binding applies.
    val storeSettings = EntityManager.currentStore().storeSettings
    val reading = measureState
    // Check if we should navigate the user to CA screen
    if (reading is BlePopUpMeasureState.MeasureState.ShowingMeasurementCompleted<*> &&
        (!reading.action.requiresNextAction() || !navigateToCorrectiveActions ||
                reading.action.requiresNextAction() && !storeSettings.isCorrectiveActionsCanBeTakenLater)
    ) {
        return Optional.Some(1L)
    }
    return Optional.None()
}

// True when the open ranges (min1, max1) and (min2, max2) overlap
fun hasIntersection(min1: Float, max1: Float, min2: Float, max2: Float): Boolean =
    max1 > min2 && max2 > min1
