/*
 * Closing equipment details returns whatever screen was stored when details opened, dropping the
 * details state entirely.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object EquipmentDetailsScreenClosedReducer :
    (Screen.EquipmentDetails, Event.EquipmentDetailsScreenClosed) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentDetails,
        it: Event.EquipmentDetailsScreenClosed
    ): Screen =
        screen.previousScreen
}
