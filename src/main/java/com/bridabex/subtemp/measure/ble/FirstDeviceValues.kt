/*
 * Picks the first DeviceValues entry from a BLE state's readings, giving None when the readings
 * hold no such entry.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.utilities.asOptional

import org.notests.rxfeedback.Optional

object FirstDeviceValues : (BleState) -> Optional<DeviceValues> {
    override fun invoke(bleState: BleState): Optional<DeviceValues> {
        return bleState.readings.filterIsInstance<DeviceValues>().firstOrNull().asOptional
    }
}
