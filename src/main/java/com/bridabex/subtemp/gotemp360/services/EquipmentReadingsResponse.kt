package com.bridabex.subtemp.gotemp360.services

import java.util.Date

/** An equipment unit's sensor readings over a period: one series a sensor and measured quantity. */
data class EquipmentReadingsResponse(
    val temperatureMeasurements: List<Measurements>,
    val humidityMeasurements: List<Measurements>
) {
    /** One sensor's values, each taken at the date of the same index. */
    data class Measurements(val sensorMacAddress: String, val dates: List<Date>, val values: List<Double>)
}
