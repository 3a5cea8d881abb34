/*
 * Shared fixtures for the Sense tests. They provide one cooler and a function that builds a sensor
 * linked to a given equipment, so tests across the flows describe the same unit and sensor.
 */
package com.bridabex.subtemp.gotemp360

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.data.views.EquipmentWithType
import kotlinx.datetime.Instant

/** A walk-in cooler (1 °C to 4 °C) of store 1002 and sensors linked to it. */
val cooler = EquipmentWithType(
    EntityId("walk-in", "1002"), "walk-in", "1002", "Walk-in", "cooler@walk-in", EntityId("cooler", "1002"), 0,
    true, true, "Cooler", null, "", "0011223344556677", 1f, 4f, 60
)

/**
 * Derives the sensor's id and name from the EUI, so two calls with the same EUI give equal
 * sensors. The creation instant is fixed, so callers that need a recent link time copy it, as
 * SensorViewModelTest does.
 */
fun sensorOf(equipment: EquipmentWithType, eui: String) = Sensor(
    EntityId("s-$eui", "1002"), "s-$eui", "1002", eui, SensorType.laird, eui, Instant.parse("2026-01-01T00:00:00Z"), equipment.id
)
