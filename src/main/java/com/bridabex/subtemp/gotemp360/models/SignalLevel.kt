package com.bridabex.subtemp.gotemp360.models

/** A sensor's radio signal, graded by its RSSI in dBm. */
enum class SignalLevel {
    excellent, good, fair, weak;

    companion object {
        fun create(rssi: Float): SignalLevel = when {
            rssi >= -80f -> excellent
            rssi >= -100f -> good
            rssi >= -115f -> fair
            else -> weak
        }
    }
}
