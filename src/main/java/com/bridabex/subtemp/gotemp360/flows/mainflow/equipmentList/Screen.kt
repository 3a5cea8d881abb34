/*
 * The three Sense screens. Details screens nest through previousScreen, so closing one restores
 * the list or details screen it came from.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.gotemp360.models.EquipmentInfo
import com.bridabex.subtemp.gotemp360.models.SensorReading

/** The Sense screens; a details screen keeps the screen it was opened from, to go back to. */
sealed class Screen {
    data class EquipmentOrSensorsList(val showingSensors: Boolean) : Screen()

    /**
     * The renderer checks showingReadingsHistory before linkingSensor.
     */
    data class EquipmentDetails(
        val equipment: EquipmentWithType,
        val info: EquipmentInfo,
        val loadingDocs: Boolean,
        val showingReadingsHistory: Boolean,
        val linkingSensor: Boolean,
        val previousScreen: Screen
    ) : Screen()

    /**
     * reading is null when the sensor had no reading loaded.
     */
    data class SensorDetails(
        val sensor: Sensor,
        val equipment: EquipmentWithType,
        val reading: SensorReading?,
        val previousScreen: Screen
    ) : Screen()
}
