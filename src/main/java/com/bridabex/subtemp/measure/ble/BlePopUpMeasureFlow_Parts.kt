package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.ble.Readings
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.MeasurementVariable
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import org.notests.rxfeedback.Optional

/*
 * The query (state) and effect (events) halves of the BLE pop-up's feedbacks, and the mappers of
 * the BLE engine's state and readings into pop-up events.
 */

/** Effects whose events carry no reading serve a flow of any reading type. */
@Suppress("UNCHECKED_CAST")
private fun <Q, T> forAnyReading(effects: (Q) -> Observable<out BlePopUpMeasureEvent<*>>): (Q) -> Observable<BlePopUpMeasureEvent<T>> =
    { query -> effects(query).map { it as BlePopUpMeasureEvent<T> } }

fun <T : Comparable<T>> saveMeasurementState(): (BlePopUpMeasureState<T>) -> Optional<SaveMeasurementInput> = SaveMeasurementQuery
fun <T : Comparable<T>> saveMeasurementEvents(): (SaveMeasurementInput) -> Observable<BlePopUpMeasureEvent<T>> = forAnyReading(SaveMeasurement)

fun <T : Comparable<T>> probeInsertedState(): (BlePopUpMeasureState<T>) -> Optional<Long> = ProbeInsertedDialogQuery
fun <T : Comparable<T>> probeInsertedEvents(): (Long) -> Observable<BlePopUpMeasureEvent<T>> = forAnyReading(ProbeInsertedTimer)

fun <T : Comparable<T>> waitThenDismissState(): (BlePopUpMeasureState<T>) -> Optional<Long> = { it.getWaitThenDismissLiveMeasurementDialog() }

/** After the given seconds the completed measurement is dismissed. */
fun <T : Comparable<T>> waitThenDismissEvents(): (Long) -> Observable<BlePopUpMeasureEvent<T>> = { seconds ->
    Observable.timer(seconds, TimeUnit.SECONDS).map { BlePopUpMeasureEvent.DismissMeasurementCompleted }
}

val detectPowerButtonPressState: (BlePopUpMeasureState<Temperature>) -> Optional<MeasurementVariable> = { it.getDetectPowerButtonPressQuery() }
val detectPowerButtonPressEvents: (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Temperature>> = PowerButtonPressFeedbackMapper

val monitorBleTempState: (BlePopUpMeasureState<Temperature>) -> Optional<MeasurementVariable> = TempQueryMapper()
val monitorBleTempEvents: (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Temperature>> = MonitorBleTempFeedback
val monitorBlePHState: (BlePopUpMeasureState<Float>) -> Optional<MeasurementVariable> = WaitTempToStabilizeQueryMapper
val monitorBlePHEvents: (MeasurementVariable) -> Observable<BlePopUpMeasureEvent<Float>> = PhFeedbackQuery

val showLiveMeasurementLayoutGuard: (BlePopUpMeasureState<*>) -> Optional<Boolean> = LiveMeasurementLayoutQuery

/** A device is connected. */
val mapConnectedStateToBleConnectedState: (BleState) -> Boolean = { it.isConnectedToAnyDevice }
val mapBleStateDataToPopUpState: (Boolean) -> BlePopUpMeasureEvent<Nothing> = { BlePopUpMeasureEvent.BleConnectionChanged(it) }

/** The live value of a reading: a thermometer's active temperature, a pH meter's pH. */
val readingsLambda: (Readings) -> BlePopUpMeasureEvent<Nothing> = { readings ->
    BlePopUpMeasureEvent.ReadingReceived(if (readings is DeviceValues) readings.activeTemperature else (readings as PHReadings).value)
}

/** A polling tick takes the BLE engine's latest state. */
val readingsCombiner = BiFunction<Long, BleState, BleState> { _, bleState -> bleState }

/* Power button, Blue2: the device indicates its reading in ASCII when the button is pressed. */
val indicationFlatMapTransform: (Observable<ByteArray>) -> Observable<ByteArray> = { it }
val indicationFilterPredicate: (ByteArray) -> Boolean = { it.isNotEmpty() }
val indicationMapTransform: (ByteArray) -> BlePopUpMeasureEvent<Temperature> = { BlePopUpMeasureEvent.PowerButtonPressed }

/* Power button, BlueTherm: the notifications characteristic sends code 1 when the button is pressed. */
val notificationFlatMapTransform: (Observable<ByteArray>) -> Observable<ByteArray> = { it }
val notificationFilterPredicate: (ByteArray) -> Boolean = { it.isNotEmpty() && it[0].toInt() == 1 }
val notificationMapTransform: (ByteArray) -> BlePopUpMeasureEvent<Temperature> = { BlePopUpMeasureEvent.PowerButtonPressed }
