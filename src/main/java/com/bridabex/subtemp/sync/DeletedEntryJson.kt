package com.bridabex.subtemp.sync

import java.util.Date

/**
 * Sync DTO of a deletion record: the key of what was deleted and when.
 */
data class DeletedEntryJson(
    val key: String,
    val deletionDate: Date
)
