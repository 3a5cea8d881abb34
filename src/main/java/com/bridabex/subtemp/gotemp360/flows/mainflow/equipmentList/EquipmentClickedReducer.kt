/*
 * Opens equipment details for the clicked container from the list screen, which is kept as the
 * screen to go back to.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.subtemp.gotemp360.models.EquipmentInfo

object EquipmentClickedReducer :
    (Screen.EquipmentOrSensorsList, Event.EquipmentClicked) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentOrSensorsList,
        it: Event.EquipmentClicked
    ): Screen =
        Screen.EquipmentDetails(
            it.container,
            EquipmentInfo(getLocalizedEquipmentName(it.container), it.container.equipmentTypeImageName, ""),
            false,
            false,
            false,
            screen
        )
}
