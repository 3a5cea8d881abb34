package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.utilities.millisAgo
import org.notests.rxfeedback.Optional

// Lets a reading through only if it is newer than the given period; an empty value always passes.
class RecentPHReadingsFilter(private val periodInMillis: Long) : (Optional<PHReadings>) -> Boolean {
  override fun invoke(it: Optional<PHReadings>): Boolean {
    // toInt() wraps periods above Int.MAX_VALUE. A reading must be strictly after the cutoff to
    // pass.
    return when (it) {
      is Optional.Some ->
        it.data.date > millisAgo(periodInMillis.toInt())

      is Optional.None -> true
    }
  }
}
