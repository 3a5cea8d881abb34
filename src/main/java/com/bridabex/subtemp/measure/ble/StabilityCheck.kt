/*
 * Calls a buffer of timed temperatures stable when the absolute change per second between its
 * first and last entries is below 0.2.
 */
package com.bridabex.subtemp.measure.ble

import java.util.Date

import kotlin.math.abs

object StabilityCheck : (List<Pair<Float, Date>>) -> Boolean {
    private const val stabilizationThreshold = 0.2      // Variation gradient to be considered stable.

    override fun invoke(buffer: List<Pair<Float, Date>>): Boolean {
        val last = buffer.last()
        val first = buffer.first()
        // The extra 0.001 s keeps equal timestamps from dividing by zero.
        val gradient = abs((last.first - first.first) / ((last.second.time - first.second.time) / 1000f + 0.001))
        return gradient < stabilizationThreshold
    }
}
