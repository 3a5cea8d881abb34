package com.bridabex.subtemp.sync

/**
 * Sync DTO of one time interval of the day log's schedule; times are "HH:mm:ss".
 */
data class TimeIntervalJson(
    val key: String,
    val title: String?,
    val startTime: String?,
    val endTime: String?
)
