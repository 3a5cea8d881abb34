/*
 * Holds one equipment type decoded by kotlinx.serialization, with optional bounds, range kind and
 * image alongside required flags and text.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails if a field without a default is absent; the optional fields become null instead.
 */
@Serializable
data class EquipmentTypeJson(
    val key: String,
    val min: Float? = null,
    val max: Float? = null,
    val isEnabled: Boolean,
    val rangeType: String? = null,
    val isSenseSupported: Boolean,
    val name: String,
    val description: String,
    val imageUrl: String? = null,
    val isRemoved: Boolean,
    @SerialName("inactivityPeriod")
    val inactivityPeriodInMins: Int? = null
)
