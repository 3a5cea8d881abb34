/*
 * Closed set of two review events, so an exhaustive when over it needs no else branch.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

import com.bridabex.subtemp.realm.pojos.DayLog

sealed class ReviewDayLogEvent {

    data class EnteredDayLogReview(val dayLog: DayLog, val userName: String, val userKey: String): ReviewDayLogEvent()
    /**
     * Singleton object, because a save event carries no data.
     */
    object SavedDayLogReview: ReviewDayLogEvent()

}
