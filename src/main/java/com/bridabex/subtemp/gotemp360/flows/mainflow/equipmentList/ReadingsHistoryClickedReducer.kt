/*
 * Sets showingReadingsHistory on equipment details; ReadingsHistoryCompletedReducer turns it off
 * again, and other fields are copied unchanged.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object ReadingsHistoryClickedReducer :
  (Screen.EquipmentDetails, Event.ReadingsHistoryClicked) -> Screen {
  override operator fun invoke(
    screen: Screen.EquipmentDetails,
    it: Event.ReadingsHistoryClicked
  ): Screen =
    screen.copy(
      showingReadingsHistory = true
    )
}
