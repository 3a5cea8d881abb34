/*
 * Holds the sink function that receives each ReviewDayLogEvent.
 */
package com.bridabex.subtemp.fragment.reviewDayLog

data class ReviewDayLogViewModel(
  val sink: (ReviewDayLogEvent) -> Unit
)
