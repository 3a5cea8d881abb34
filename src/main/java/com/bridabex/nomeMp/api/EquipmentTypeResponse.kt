/*
 * Carries a smaller equipment type record with key, text, sense flag and an optional inactivity
 * period.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The inactivity property is read from and written to the key inactivityPeriod and is null when
 * absent.
 */
@Serializable
data class EquipmentTypeResponse(
    val key: String,
    val name: String,
    val description: String,
    val isSenseSupported: Boolean,
    @SerialName("inactivityPeriod")
    val inactivityPeriodInMins: Int? = null
)
