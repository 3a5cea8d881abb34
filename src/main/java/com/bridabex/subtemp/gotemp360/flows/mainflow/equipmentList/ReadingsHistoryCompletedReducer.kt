/*
 * Turns off showingReadingsHistory once the history view completes, undoing
 * ReadingsHistoryClickedReducer while keeping every other details field.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

object ReadingsHistoryCompletedReducer :
  (Screen.EquipmentDetails, Event.ReadingsHistoryCompleted) -> Screen {
  override operator fun invoke(
    screen: Screen.EquipmentDetails,
    it: Event.ReadingsHistoryCompleted
  ): Screen =
    screen.copy(
      showingReadingsHistory = false
    )
}
