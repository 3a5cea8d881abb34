/*
 * Serializable request listing equipment types to enable and disable; both lists default to empty.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EnableDisableEquipmentRequest(
    val enabledEquipmentTypes: List<String> = emptyList(),
    val disabledEquipmentTypes: List<String> = emptyList()
)
