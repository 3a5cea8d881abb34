package com.bridabex.subtemp.fragment.reviewDayLog

/**
 * How the review flow ended: aborted (nothing saved) or with the review stored on the day log.
 */
sealed class ReviewDayLogOutput {
    object ReviewAborted : ReviewDayLogOutput()
    object DoneReviewDayLog : ReviewDayLogOutput()
}
