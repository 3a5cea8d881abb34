package com.bridabex.subtemp.measure.ble

import java.util.Date
import kotlin.Pair
import kotlin.math.abs

/**
 *
 * Compares the first and the last point from the reading pool and calculates the rate of change
 * per second. If the rate of change is below 0.002, stability has been reached.
 *
 */
object PHStabilityChecker : (List<Pair<Float, Date>>) -> Boolean {

  /**
   * An empty list throws NoSuchElementException. A single reading has zero change, so it counts as
   * stable.
   */
  override fun invoke(list: List<Pair<Float, Date>>): Boolean {
    val last = list.last()
    val first = list.first()

    // The extra 0.001 s keeps the divisor non-zero when both timestamps are equal.
    val delta_T = ((last.second.time - first.second.time) / 1000.0f) + 0.001

    // Example: 7.000 to 7.010 over 10 s gives 0.01/10.001 ≈ 0.001, which is stable.
    val rateOfChange = (last.first - first.first) / delta_T
    return abs(rateOfChange) < 0.002
  }
}
