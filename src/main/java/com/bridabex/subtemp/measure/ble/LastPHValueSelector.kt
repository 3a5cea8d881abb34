/*
 * Returns the value of the last value-date pair; an empty list throws NoSuchElementException.
 */
package com.bridabex.subtemp.measure.ble

import java.util.Date
import kotlin.Pair

object LastPHValueSelector : (List<Pair<Float, Date>>) -> Float {
  override fun invoke(t: List<Pair<Float, Date>>): Float {
    val (value, _) = t.last()
    return value
  }
}
