/*
 * Turns a measure-camera flow state into labels and flags for a live-temperature screen; each
 * getter re-reads the immutable state.
 */
package com.bridabex.subtemp.fragment.homescreen.livetempscreen

import com.bridabex.subtemp.R
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.TemperatureFormatter

data class LiveTempViewModel(
    val state: MeasureCameraFlow.State
) {
    private val temperatureFormatter get() = TemperatureFormatter(1)

    val animateBluetoothIcon get() = !state.isBleDeviceConnected

    val liveTemperatureLabel get() = state.deviceValues?.activeTemperature?.let {
        temperatureFormatter.format(it)
    } ?: ""

    /**
     * Returns false without device values, so missing data never reads as surface mode.
     */
    fun isMeasuringSurfaceTemp() = state.deviceValues?.let { !it.isThermocouplePlugged } ?: false

    val measurementModeLabel get() = state.deviceValues?.run {
        if (isThermocouplePlugged) getString(R.string.probe) else getString(R.string.infrared)
    } ?: ""

    /**
     * True only while device values are absent, the case where both labels read empty.
     */
    val showDeviceConnectionStatusLabel get() = state.deviceValues == null
}
