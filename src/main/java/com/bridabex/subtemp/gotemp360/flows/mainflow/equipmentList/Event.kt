/*
 * Events of the equipment flow: view taps, load and unlink results, and child-flow completions.
 * reduce in the flow's state passes each one through the screen reducer, then updates the loading
 * flag, sensor lists and unlink target.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.gotemp360.models.EquipmentDocs
import com.bridabex.subtemp.gotemp360.models.SensorReading

sealed class Event {
    /**
     * showingSensors is true when the Sensors tab is checked.
     */
    data class ViewChanged(val showingSensors: Boolean) : Event()
    data class EquipmentClicked(val container: EquipmentWithType) : Event()
    data class SensorClicked(val sensor: Sensor, val sensorReading: SensorReading?, val equipment: EquipmentWithType) : Event()
    data class UnlinkSensorClicked(val sensor: Sensor) : Event()
    /**
     * Clears the unlink target and marks readings as loading again.
     */
    object UnlinkSensorResultReceived : Event()
    /**
     * Sets isLoadingSensorsReadings, as LinkSensorCompleted does.
     */
    object SwipeToRefreshEquipmentsReadings : Event()
    data class LoadedEquipmentDocs(val equipmentDocs: EquipmentDocs) : Event()
    object FailedToLoadEquipmentDocs : Event()
    object EquipmentDetailsScreenClosed : Event()
    object SensorDetailsScreenClosed : Event()
    object ReadingsHistoryClicked : Event()
    object ReadingsHistoryCompleted : Event()
    object LinkSensorClicked : Event()
    object LinkSensorCompleted : Event()
    data class LoadedSensors(val sensors: List<Sensor>) : Event()
    /** The latest reading of each sensor, by the sensor's EUI. */
    data class LoadedSensorsReadings(val sensorsStatuses: Map<String, SensorReading>) : Event()
    /**
     * Only ends loading; the message is not kept in State.
     */
    data class FailedToLoadSensorsReadings(val message: String) : Event()
    object ActionBarLogoPressed : Event()
}
