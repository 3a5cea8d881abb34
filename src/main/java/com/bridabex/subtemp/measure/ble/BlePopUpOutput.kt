package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.realm.pojos.MeasurementSession

/** How a BLE pop-up measure flow ends. */
sealed class BlePopUpOutput {
    data class Completed(val measurementSession: MeasurementSession?, val takeActionNow: Boolean) : BlePopUpOutput()
    object Canceled : BlePopUpOutput()
}
