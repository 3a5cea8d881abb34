package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.utilities.millisAgo
import org.notests.rxfeedback.Optional

// Lets a reading through only if it is newer than the given period; an empty value always passes.
class RecentPHReadingsFilterSecond(private val periodInMillis: Long) :
  (Optional<PHReadings>) -> Boolean {
  override fun invoke(it: Optional<PHReadings>): Boolean {
    // The period is cut to Int, so very large periods wrap. A reading exactly at the cutoff is
    // rejected.
    return when (it) {
      is Optional.Some ->
        it.data.date > millisAgo(periodInMillis.toInt())

      is Optional.None -> true
    }
  }
}
