package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.PHReadings
import java.util.Date
import kotlin.Pair

/**
 *
 * Pairs the value of a reading with its date so that the buffered pairs can then be checked for stability.
 *
 */
object PHReadingPairMapper : (PHReadings) -> Pair<Float, Date> {
  /**
   * Only value and timestamp are kept. Downstream code reads first as the pH value and second as
   * the date.
   */
  override fun invoke(phUpdate: PHReadings): Pair<Float, Date> {
    return phUpdate.value to phUpdate.date
  }
}
