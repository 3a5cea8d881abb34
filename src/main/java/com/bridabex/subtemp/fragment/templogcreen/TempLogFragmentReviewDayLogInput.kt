/*
 * Returns the state's reviewDayLogQuery unchanged, as the Optional input for the review-day-log
 * feedback.
 */
package com.bridabex.subtemp.fragment.templogcreen

import org.notests.rxfeedback.Optional

internal object TempLogFragmentReviewDayLogInput : (TempLogState) -> Optional<TempLogQuery.ReviewDayLog> {
   override fun invoke(state: TempLogState): Optional<TempLogQuery.ReviewDayLog> {
      return state.reviewDayLogQuery
   }
}
