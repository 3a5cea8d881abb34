/*
 * Marks equipment details as linking a sensor; LinkSensorCompletedReducer clears the flag again,
 * and everything else is copied.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object LinkSensorClickedReducer :
    (Screen.EquipmentDetails, Event.LinkSensorClicked) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentDetails,
        it: Event.LinkSensorClicked
    ): Screen =
        screen.copy(
            linkingSensor = true
        )
}
