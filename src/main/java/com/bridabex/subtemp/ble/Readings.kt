package com.bridabex.subtemp.ble

import java.util.Date

/**
 * One reading from a connected Bluetooth device. DeviceValues (thermometers) and PHReadings (pH
 * meters) are the two kinds; the kind is what screens ask the BLE engine to read.
 */
interface Readings {
    val date: Date
    val batteryLevel: Int
    val measurementDevice: MeasurementDevice
}

val Readings.timestamp: Long
    get() = date.time

/** A pH value from a Hanna pH meter; the meter reports no battery level (-1). */
data class PHReadings(
    val value: Float,
    override val measurementDevice: MeasurementDevice,
    override val date: Date = Date(),
    override val batteryLevel: Int = -1
) : Readings
