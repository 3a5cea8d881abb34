/*
 * Passes the state's route through unchanged, as an Optional TempLogRoute.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentRoutesInput : (TempLogState) -> Optional<TempLogRoute> {
   override fun invoke(state: TempLogState): Optional<TempLogRoute> {
      return state.route
   }
}
