/*
 * Pairs a failure message with its creation time by default.
 */
package com.bridabex.subtemp.rxfeedback

import java.util.Date

data class TimestampedFailure(
    val message: String,
    val date: Date = Date(),
)
