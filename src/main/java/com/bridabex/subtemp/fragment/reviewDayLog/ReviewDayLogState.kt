/*
 * States of a day-log review: entering it with its DayLog, or saving it with that DayLog plus a
 * user name and key.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

import com.bridabex.subtemp.realm.pojos.DayLog

sealed class ReviewDayLogState {
  data class EnteringDayLogReview(val dayLog: DayLog) : ReviewDayLogState()

  data class SavingDayLogReview(
    val dayLog: DayLog,
    val userName: String,
    val userKey: String
  ) : ReviewDayLogState()
}
