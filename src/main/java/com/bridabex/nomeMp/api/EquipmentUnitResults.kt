/*
 * Serializable result whose key, code and message each default to null when missing.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentUnitResults(
    val key: String? = null,
    val code: Int? = null,
    val message: String? = null
)
