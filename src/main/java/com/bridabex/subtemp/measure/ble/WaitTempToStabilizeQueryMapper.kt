package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.utilities.MeasurementVariable
import org.notests.rxfeedback.Optional

/**
 *  Maps the measure state to its query for waiting until the reading stabilizes.
 *
 */

object WaitTempToStabilizeQueryMapper :
  (BlePopUpMeasureState<Float>) -> Optional<MeasurementVariable> {

  /**
   * An empty Optional means this state has no stabilization query, so no waiting effect runs.
   */
  override fun invoke(state: BlePopUpMeasureState<Float>):
      Optional<MeasurementVariable> {
    return state.getWaitTempToStabilizeQuery()
  }
}
