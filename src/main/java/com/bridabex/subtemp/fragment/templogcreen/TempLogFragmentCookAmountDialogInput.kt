/*
 * Returns the state's enterCookAmountQuery unchanged, as the Optional input for the cook-amount
 * dialog.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentCookAmountDialogInput : (TempLogState) -> Optional<TempLogQuery.EnterCookAmount> {
   override fun invoke(state: TempLogState): Optional<TempLogQuery.EnterCookAmount> {
      return state.enterCookAmountQuery
   }
}
