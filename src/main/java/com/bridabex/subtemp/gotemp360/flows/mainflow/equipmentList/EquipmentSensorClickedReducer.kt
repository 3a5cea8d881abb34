/*
 * Opens sensor details from the list, keeping the list screen, with its showingSensors flag, as
 * the previous screen.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object EquipmentSensorClickedReducer :
  (Screen.EquipmentOrSensorsList, Event.SensorClicked) -> Screen {
  override operator fun invoke(
    screen: Screen.EquipmentOrSensorsList,
    it: Event.SensorClicked
  ): Screen =
    Screen.SensorDetails(
      it.sensor,
      it.equipment,
      it.sensorReading,
      screen
    )
}
