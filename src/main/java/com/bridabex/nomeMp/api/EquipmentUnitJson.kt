/*
 * Serializable equipment unit with its key, type key, name and removal flag.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentUnitJson(
    val key: String,
    val equipmentTypeKey: String,
    val name: String,
    val isRemoved: Boolean
)
