/*
 * Serializable pair of an equipment type key and a unit name, both private.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentUnitBody(
    private val equipmentTypeKey: String,
    private val name: String,
)
