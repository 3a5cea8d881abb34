/*
 * Turns one equipment and its sensors, each paired with an optional latest reading, into the
 * values a list row displays. Every value except onClickEvent is a getter, so it is recomputed on
 * each read. sensorRows builds sensor view models, moves the ones outside the food-zone range to
 * the front and renumbers them in display order. The two has-flags summarize the same data for
 * callers.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel
import com.bridabex.subtemp.gotemp360.models.SensorReading
import com.bridabex.subtemp.utilities.EntityManager

data class EquipmentRowViewModel(
    private val equipment: EquipmentWithType,
    private val equipmentSensorsToDisplay: List<Pair<Sensor, SensorReading?>> = emptyList()
) {

    /**
     * This is built once at construction, so every click on the row emits the same event instance
     * carrying this equipment.
     */
    val onClickEvent = Event.EquipmentClicked(equipment)

    val equipmentImageName: String
        get() = equipment.equipmentTypeImageName.orEmpty()

    val equipmentName: String
        get() = getLocalizedEquipmentName(equipment)

    val hideEquipmentImage: Boolean
        get() = EntityManager.currentStore().hideProductImageView()

    /**
     * Each read rebuilds and re-sorts the whole list, and that includes the reads made by
     * hasOutOfRangeSensorReadings.
     */
    val sensorRows: List<SensorViewModel>
        get() = equipmentSensorsToDisplay.mapIndexed { index, sensorWithReading ->
            SensorViewModel(
                index,
                sensorWithReading.second,
                sensorWithReading.first,
                equipment,
                true,
                true
            )
        }
            // Out-of-range sensors first, each group ordered by equipment name
            .sortedWith { a, b ->
                when {
                    // A null range flag falls into the in-range group. sortedWith is stable, so
                    // rows that compare equal keep their input order.
                    a.foodZoneTemperatureIsInRange != null &&
                            a.foodZoneTemperatureIsInRange == false &&
                            b.foodZoneTemperatureIsInRange != null &&
                            b.foodZoneTemperatureIsInRange == false -> {
                        a.equipmentName.compareTo(b.equipmentName)
                    }
                    a.foodZoneTemperatureIsInRange != null &&
                            a.foodZoneTemperatureIsInRange == false -> {
                        -1
                    }
                    b.foodZoneTemperatureIsInRange != null &&
                            b.foodZoneTemperatureIsInRange == false -> {
                        1
                    }
                    else -> a.equipmentName.compareTo(b.equipmentName)
                }
            }
            .mapIndexed { index, it ->
                SensorViewModel(
                    index,
                    it.sensorStatus,
                    it.sensor,
                    equipment,
                    true,
                    false
                )
            }

    val hasOutOfRangeSensorReadings: Boolean
        get() = sensorRows.isNotEmpty() && sensorRows.any { it.foodZoneTemperatureIsInRange == false }

    /**
     * This is true when at least one sensor has a reading, even if no reading is out of range. An
     * equipment with no sensors gives false.
     */
    val hasSensorReadings: Boolean
        get() = equipmentSensorsToDisplay.isNotEmpty() && equipmentSensorsToDisplay.any { it.second != null }
}
