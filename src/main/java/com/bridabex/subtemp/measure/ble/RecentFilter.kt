/*
 * Keeps a reading only when its date is later than millisAgo(periodInMillis); None always passes,
 * so an absent reading is never filtered out.
 */
package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.utilities.millisAgo

import org.notests.rxfeedback.Optional

class RecentFilter(private val periodInMillis: Long) :
        (Optional<DeviceValues>) -> Boolean {

    override fun invoke(it: Optional<DeviceValues>): Boolean {
        return when (it) {
            is Optional.Some -> it.data.date > millisAgo(periodInMillis.toInt())
            is Optional.None -> true
        }
    }
}
