package com.bridabex.nomeMp.api

import com.bridabex.nomeMp.useCase.TimeInterval
import com.bridabex.nomeMp.utils.OpsDateStringSerializer
import kotlinx.datetime.Instant
import kotlinx.serialization.Serializable

/** Asks for the store's settings changed since epochDate ("0": all of them). */
@Serializable
data class SyncQuerySettingsBodyRequest(
    val epochDate: String,
    val includeRemaining: Boolean,
    val includeTimeFrames: Boolean,
)

@Serializable
data class SyncQuerySettingsResponse(
    val results: SyncQuerySettingsResults = SyncQuerySettingsResults(),
    val message: String = "",
    val status: String,
    val statusCode: Int = 0,
    val errorCode: Int = 0,
)

/**
 * The store's settings: its temp sessions (enabledDays lists the enabled week days, 0 = Sunday,
 * e.g. "1,2,3,4,5"), checklists with their sections, and shared settings.
 */
@Serializable
data class SyncQuerySettingsResults(
    val timeIntervals: List<TimeInterval> = emptyList(),
    val checklists: List<ChecklistJson> = emptyList(),
    val checklistSections: List<ChecklistSectionJson> = emptyList(),
    val sharedSettings: List<SharedSettingJson> = emptyList(),
)

@Serializable
data class ChecklistJson(
    val key: String,
    val name: String,
    val groupingMethod: String,
    val recurrence: String,
    val isEnabled: Boolean? = true,
    val description: String? = null,
    val displayOrder: Int? = null,
    @Serializable(with = OpsDateStringSerializer::class)
    val createdDate: Instant,
    val isRemoved: Boolean = false,
)

@Serializable
data class ChecklistSectionJson(
    val key: String,
    val checklistKey: String,
    val name: String,
    val displayOrder: Int? = null,
    val isRemoved: Boolean = false,
)
