/*
 * Each view change flips showingSensors and builds a fresh list screen, so two changes restore the
 * original view.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object ShowingSensorsToggleReducer :
    (Screen.EquipmentOrSensorsList, Event.ViewChanged) -> Screen {
    override operator fun invoke(
        screen: Screen.EquipmentOrSensorsList,
        it: Event.ViewChanged
    ): Screen =
        Screen.EquipmentOrSensorsList(!screen.showingSensors)
}
