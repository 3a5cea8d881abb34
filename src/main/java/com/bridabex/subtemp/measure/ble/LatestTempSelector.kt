/*
 * Returns the last pair's Float; an empty buffer throws NoSuchElementException.
 */
package com.bridabex.subtemp.measure.ble

import java.util.Date

object LatestTempSelector : (List<Pair<Float, Date>>) -> Float {
    override fun invoke(buffer: List<Pair<Float, Date>>): Float {
        return buffer.last().first
    }
}
