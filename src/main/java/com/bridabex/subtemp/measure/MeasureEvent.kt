/*
 * The events the measure flow reacts to. They come from the user (manual entry, BLE, cancel,
 * choosing to take action now or later, entering or skipping a platen or item name), from loading
 * (container sensors, 360 data), from the save, and from a finished BLE pop-up.
 */
package com.bridabex.subtemp.measure

import com.bridabex.subtemp.measure.ble.BlePopUpOutput
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import com.bridabex.subtemp.usecases.Import360Result

/** The events of [MeasureFlow], reduced by `MeasureFlowState.Companion.reduce`. */
sealed class MeasureEvent {
    data class EnteredManuallyActionValue(val actionValue: ActionValue) : MeasureEvent()
    object GoToBle : MeasureEvent()
    object CancelMeasurement : MeasureEvent()
    data class MeasurementSaved(val savedAction: Action, val measurementSession: MeasurementSession) : MeasureEvent()
    object TakeActionNow : MeasureEvent()
    object TakeActionLater : MeasureEvent()
    data class LoadedContainersMonitoringDevices(val sensors: List<MonitoringDevice>) : MeasureEvent()
    data class Loaded360Data(val result: Import360Result) : MeasureEvent()
    data class EnteredPlaten(val platenName: String) : MeasureEvent()
    object CanceledEnterPlaten : MeasureEvent()
    data class EnteredItemName(val chosenItemName: String) : MeasureEvent()
    object CanceledEnterItemName : MeasureEvent()
    /**
     * Wraps how the BLE pop-up ended: Completed carries the possibly updated session and whether
     * to take action now, and Canceled carries nothing.
     */
    data class BlePopUpMeasurementCompleted(val blePopUpFlowOutput: BlePopUpOutput) : MeasureEvent()
}
