/*
 * Turns a sensor click on equipment details into sensor details, keeping the details screen to
 * return to.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object DetailsSensorClickedReducer :
  (Screen.EquipmentDetails, Event.SensorClicked) -> Screen {
  override operator fun invoke(
    screen: Screen.EquipmentDetails,
    it: Event.SensorClicked
  ): Screen =
    Screen.SensorDetails(
      it.sensor,
      it.equipment,
      it.sensorReading,
      screen
    )
}
