/*
 * Serializable response holding nested results; message defaults to empty when missing, status is
 * required.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentUnitResponse(
    val results: EquipmentUnitResults,
    val message: String = "",
    val status: String
)
