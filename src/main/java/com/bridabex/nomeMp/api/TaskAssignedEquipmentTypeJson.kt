/*
 * Serializable link between a task key and an equipment type key, carrying its own key and an
 * isRemoved flag.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class TaskAssignedEquipmentTypeJson(
    val key: String,
    val taskKey: String,
    val equipmentTypeKey: String,
    val isRemoved: Boolean
)
