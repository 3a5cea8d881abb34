package com.bridabex.subtemp.sync

import java.util.Date

/**
 * Sync DTO for a day log
 */
data class DayLogJson(
    val appBuildNumber: String?,
    val dailyMeasurementLogEntries: List<MeasurementLogEntryJson>,
    val day: Date,
    val dayKey: String,
    val deletedEntries: List<DeletedEntryJson> = emptyList(),
    val enabledTimeIntervalsMask: Int,
    val isManuallyUploaded: String?,
    val jsonVersion: String,
    val measurementLogs: List<MeasurementLogJson>,
    val storeNumber: String,
    val timeScheduleKey: String,
    val dayLogNote: DayLogNoteJson?,
    val dayLogReviews: List<DayLogReviewJson>?,
    val timeIntervals: List<TimeIntervalJson>?,
)
