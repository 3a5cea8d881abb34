package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel

/**
 * The equipment or sensors list: the rows of both views (the toggle picks one), and the swipe loader
 * while the sensors' readings load. A view with no rows shows its empty text once loading is done.
 */
data class EquipmentViewModel(
    val showingSensors: Boolean,
    val showSwipeLoader: Boolean,
    val equipmentRows: List<EquipmentRowViewModel>,
    val sensorRows: List<SensorViewModel>
) {
    val equipmentUnavailable: Boolean
        get() = !showingSensors && !showSwipeLoader && equipmentRows.isEmpty()

    val sensorsUnavailable: Boolean
        get() = showingSensors && !showSwipeLoader && sensorRows.isEmpty()
}
