package com.bridabex.subtemp.sync

import java.util.Date

/**
 * Sync DTO for the measurement log of one time interval, listed in DayLogJson.measurementLogs.
 */
data class MeasurementLogJson(
    val key: String,
    val timeIntervalKey: String,
    val createdDate: Date?,
    val userName: String?,
    val updatedDate: Date?,
    val measurementLogEntries: List<MeasurementLogEntryJson>
)
