/*
 * Returns the state's saveDayLogNoteQuery unchanged, as the Optional note entry for the save-note
 * feedback.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentSaveDayLogNoteInput : (TempLogState) -> Optional<TempLogQuery.EnterDayLogNote> {
   override fun invoke(state: TempLogState): Optional<TempLogQuery.EnterDayLogNote> {
      return state.saveDayLogNoteQuery
   }
}
