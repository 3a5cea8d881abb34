package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue

// Query of the sensor status feedback, driven by the loading flag of the state.
object LoadSensorStatusPredicate : (State) -> Unit? {
  /**
   * Called for each state; the loading flag alone decides whether the query yields Unit.
   */
  override operator fun invoke(it: State): Unit? {
    System.out.print("query loadSensorStatusFeedback")
    return it.isLoadingSensorsReadings.toUnitWhenTrue
  }
}
