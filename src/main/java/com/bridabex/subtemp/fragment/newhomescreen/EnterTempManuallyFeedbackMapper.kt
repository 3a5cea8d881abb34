/*
 * Turns the result of the manual temperature alert into a flow event. An entered value becomes
 * EnteredTemperature, and a cancel becomes CanceledMeasurement.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.fragment.templogcreen.AlertValue
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.exhaustive

internal object EnterTempManuallyFeedbackMapper : (AlertValue<Temperature>) -> MeasureCameraFlow.Event {
    override fun invoke(it: AlertValue<Temperature>): MeasureCameraFlow.Event = when (it) {
        is AlertValue.Input -> MeasureCameraFlow.Event.EnteredTemperature(it.value)
        AlertValue.Cancel -> MeasureCameraFlow.Event.CanceledMeasurement
        // Choosing connect-to-BLE throws IllegalStateException through error, because this alert
        // is not expected to offer that choice.
        AlertValue.ConnectToBle -> error(
            "We shouldn't reach here as connect to ble option shouldn't show here"
        )
    }.exhaustive
}
