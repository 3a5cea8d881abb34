/*
 * Returns the first connected device whose first reading type is DeviceValues and whose MAC
 * address is not being programmed, or null.
 */
package com.bridabex.subtemp.ble

object ConnectedTempDeviceFinder : (BleState) -> MeasurementDevice? {
    override fun invoke(bleState: BleState): MeasurementDevice? {
        return bleState.connectedMeasurementDevices.firstOrNull {
            it.bleDevice.readingTypes().first() == DeviceValues::class
                    && !bleState.isProgrammingDevices.contains(it.bleDevice.macAddress)
        }
    }
}
