/*
 * Sync data for a day log's optional note, with its owning log id and last update time.
 */
package com.bridabex.subtemp.sync

import java.util.Date

data class DayLogNoteJson(
    val key: String,
    val note: String?,
    val dayLogId: String,
    val lastUpdatedDate: Date
)
