package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentDetails

import com.bridabex.subtemp.gotemp360.flows.mainflow.SensorViewModel
import com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList.Event
import com.bridabex.subtemp.gotemp360.models.EquipmentInfo

/** An equipment unit's details: its name and image, its sensors' rows; [sink] takes the screen's events. */
data class EquipmentDetailsViewModel(
    val info: EquipmentInfo,
    val sensorRows: List<SensorViewModel>,
    val showingLoader: Boolean,
    val sink: (Event) -> Unit
) {
    val equipmentName: String
        get() = info.name

    val equipmentImageName: String
        get() = info.imageName.orEmpty()

    val sensorsAvailable: Boolean
        get() = sensorRows.isNotEmpty()
}
