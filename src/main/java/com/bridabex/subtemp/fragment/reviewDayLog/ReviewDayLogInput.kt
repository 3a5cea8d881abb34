/*
 * Carries the day log to be reviewed, which seeds the flow's first state.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

import com.bridabex.subtemp.realm.pojos.DayLog

data class ReviewDayLogInput(
    val dayLog: DayLog
)
