package com.bridabex.subtemp.services.sense

import com.bridabex.subtemp.gotemp360.models.SensorReading

/** The latest reading of each of the store's sensors, by the sensor's EUI. */
data class SensorsReadings(val sensorsStatuses: Map<String, SensorReading>)
