/*
 * Passes the state's loadTempLogQuery through unchanged as an Optional string input.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentLoadTempLogFeedbackInput : (TempLogState) -> Optional<String> {
   override fun invoke(state: TempLogState): Optional<String> {
      return state.loadTempLogQuery
   }
}
