/*
 * Maps any output from the review-day-log screen to DoneReviewDayLog and ignores what the output
 * contains.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.fragment.reviewDayLog.ReviewDayLogOutput

internal object TempLogFragmentReviewDayLogEvent : (ReviewDayLogOutput) -> TempLogEvent {
   override fun invoke(output: ReviewDayLogOutput): TempLogEvent {
      return TempLogEvent.DoneReviewDayLog
   }
}
