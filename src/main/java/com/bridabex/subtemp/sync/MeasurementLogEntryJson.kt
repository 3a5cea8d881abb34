package com.bridabex.subtemp.sync

import java.util.Date

/**
 * Sync DTO for one entry (an item, or an item-less task, to measure with a workflow), in a
 * measurement log or among the day log's daily entries.
 */
data class MeasurementLogEntryJson(
    val key: String,
    val itemKey: String,
    val ingKey: String?,
    val itemName: String?,
    val itemCategory: String?,
    val itemImageName: String?,
    val containerKey: String?,
    val containerName: String?,
    val workflowId: String,
    val taskMetaKey: String?,
    val isMultipleOccurrences: Boolean?,
    val minimumOccurrences: Int?,
    val taskDisplayOrder: Int?,
    val sectionDisplayOrder: Int?,
    val categoryKey: String?,
    val sectionKey: String?,
    val isRequired: Boolean?,
    val updatedDate: Date,
    val sessions: List<MeasurementSessionJson> = emptyList()
)
