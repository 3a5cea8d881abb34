/*
 * Clears the linkingSensor flag set by LinkSensorClickedReducer once linking ends, copying all
 * other details fields unchanged.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object LinkSensorCompletedReducer :
    (Screen.EquipmentDetails, Event.LinkSensorCompleted) -> Screen {
    override operator fun invoke(screen: Screen.EquipmentDetails, it: Event.LinkSensorCompleted): Screen =
        screen.copy(
            linkingSensor = false
        )
}
