/*
 * Serializable body carrying an equipment type unit key, sensor EUI and integer sensor type, all
 * required.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EquipmentUnitSensorBody(
    val equipmentTypeUnitKey: String,
    val sensorEui: String,
    val sensorType: Int
)
