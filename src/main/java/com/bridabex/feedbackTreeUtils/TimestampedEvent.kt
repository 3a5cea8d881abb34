/*
 * Pairs an event message with a timestamp.
 */
package com.bridabex.feedbackTreeUtils

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * date defaults to the current system time at construction.
 */
data class TimestampedEvent(
  val message: String,
  val date: Instant = Clock.System.now()
)
