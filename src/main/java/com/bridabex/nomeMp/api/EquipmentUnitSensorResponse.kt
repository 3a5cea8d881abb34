package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

/** The reply to linking a sensor; results.key is the link's key, absent when it failed. */
@Serializable
data class EquipmentUnitSensorResponse(
    val results: EquipmentUnitResults = EquipmentUnitResults(),
    val message: String = "",
)
