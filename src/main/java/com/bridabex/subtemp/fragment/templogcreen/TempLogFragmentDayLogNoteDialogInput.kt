/*
 * Returns the state's enterDayLogNoteQuery unchanged, as the Optional input for the day-log-note
 * dialog.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentDayLogNoteDialogInput : (TempLogState) -> Optional<TempLogQuery.EnterDayLogNote> {
   override fun invoke(state: TempLogState): Optional<TempLogQuery.EnterDayLogNote> {
      return state.enterDayLogNoteQuery
   }
}
