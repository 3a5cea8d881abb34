/*
 * Rebuilds equipment details once docs arrive, filling the description from the loaded docs and
 * recomputing the localized name.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.subtemp.gotemp360.models.EquipmentInfo

object LoadedEquipmentDocsReducer :
    (Screen.EquipmentDetails, Event.LoadedEquipmentDocs) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentDetails,
        it: Event.LoadedEquipmentDocs
    ): Screen =
        Screen.EquipmentDetails(
            screen.equipment,
            EquipmentInfo(
                getLocalizedEquipmentName(screen.equipment),
                screen.equipment.equipmentTypeImageName,
                it.equipmentDocs.equipment.description
            ),
            false,
            false,
            false,
            screen.previousScreen
        )
}
