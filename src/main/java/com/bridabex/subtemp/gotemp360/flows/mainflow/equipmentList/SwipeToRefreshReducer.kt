/*
 * A swipe to refresh on equipment details only clears loadingDocs, leaving every other details
 * field as it was.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object SwipeToRefreshReducer :
    (Screen.EquipmentDetails, Event.SwipeToRefreshEquipmentsReadings) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentDetails,
        it: Event.SwipeToRefreshEquipmentsReadings
    ): Screen =
        screen.copy(loadingDocs = false)
}
