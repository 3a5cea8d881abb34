/*
 * When loading docs fails, only the loadingDocs flag is cleared; the description and other fields
 * stay unchanged.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object FailedToLoadEquipmentDocsReducer :
    (Screen.EquipmentDetails, Event.FailedToLoadEquipmentDocs) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentDetails,
        it: Event.FailedToLoadEquipmentDocs
    ): Screen =
        screen.copy(loadingDocs = false)
}
