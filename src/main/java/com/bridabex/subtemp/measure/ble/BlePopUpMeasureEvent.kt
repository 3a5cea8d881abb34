package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.utilities.Constants

/**
 * What happens to a BLE pop-up measurement: the user's taps, the device's connection, readings and
 * power button, the stability monitor and the save. None carries a reading of type [T], so each
 * fits a flow of any reading type.
 */
sealed class BlePopUpMeasureEvent<out T> {
    object CancelMeasurement : BlePopUpMeasureEvent<Nothing>()
    object TakeActionNow : BlePopUpMeasureEvent<Nothing>()
    object TakeActionLater : BlePopUpMeasureEvent<Nothing>()
    object ConfirmedProbeInsertedDialog : BlePopUpMeasureEvent<Nothing>()
    object CanceledIsProbeInsertedDialog : BlePopUpMeasureEvent<Nothing>()
    object IsTakingTooLongToReachTriggerPoint : BlePopUpMeasureEvent<Nothing>()
    object PowerButtonPressed : BlePopUpMeasureEvent<Nothing>()

    /** The completed measurement has been shown long enough. */
    object DismissMeasurementCompleted : BlePopUpMeasureEvent<Nothing>()
    data class BleConnectionChanged(val isConnected: Boolean) : BlePopUpMeasureEvent<Nothing>()

    /** A live reading: a Temperature for thermometers, a Float for pH meters. */
    data class ReadingReceived(val value: Comparable<*>) : BlePopUpMeasureEvent<Nothing>()
    data class MeasurementStabilized(val actionValue: ActionValue, val method: Constants.MeasurementMethod) : BlePopUpMeasureEvent<Nothing>()
    data class MeasurementSaved(val action: Action, val measurementSession: MeasurementSession) : BlePopUpMeasureEvent<Nothing>()
}
