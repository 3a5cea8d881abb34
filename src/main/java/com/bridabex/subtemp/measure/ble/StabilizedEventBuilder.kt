/*
 * Wraps an averaged temperature in a MeasurementStabilized event. The event is tagged PROBE when
 * the device readings report a plugged thermocouple. It is tagged INFRARED otherwise, including
 * when no readings are present.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.valueOrNull

import org.notests.rxfeedback.Optional

object StabilizedEventBuilder : (Float, Optional<DeviceValues>) -> BlePopUpMeasureEvent<Temperature> {
    override fun invoke(averageTemp: Float, deviceReadings: Optional<DeviceValues>): BlePopUpMeasureEvent<Temperature> {
        val measuredWithThermocouple = deviceReadings.valueOrNull?.isThermocouplePlugged ?: false
        val measurementMethod = if (measuredWithThermocouple) Constants.MeasurementMethod.PROBE else Constants.MeasurementMethod.INFRARED
        // averageTemp is stored as given, with no rounding or unit conversion here.
        val measuredValue = ActionValue.TEMPERATURE(Temperature(averageTemp))
        return BlePopUpMeasureEvent.MeasurementStabilized(measuredValue, measurementMethod)
    }
}
