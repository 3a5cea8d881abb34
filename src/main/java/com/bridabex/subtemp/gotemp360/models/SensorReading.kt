package com.bridabex.subtemp.gotemp360.models

import com.bridabex.subtemp.realm.pojos.Temperature
import java.util.Date

/** A sensor's latest reading as the server reports it; each value is null when the sensor sent none. */
data class SensorReading(
    val temperature: Temperature?,
    val humidity: Float?,
    val rssi: Int?,
    val snr: Float?,
    val batteryLevel: Float?,
    val lastConnectionDate: Date?
)
