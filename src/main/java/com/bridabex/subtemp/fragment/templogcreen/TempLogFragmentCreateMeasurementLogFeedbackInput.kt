/*
 * Returns the state's createMeasurementLogQuery as it is: either Some, holding a DayLog and
 * TimeInterval pair, or None.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.TimeInterval
import org.notests.rxfeedback.Optional

internal object TempLogFragmentCreateMeasurementLogFeedbackInput : (TempLogState) -> Optional<Pair<DayLog, TimeInterval>> {
   override fun invoke(state: TempLogState): Optional<Pair<DayLog, TimeInterval>> {
      return state.createMeasurementLogQuery
   }
}
