package com.bridabex.subtemp.measure.ble

import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.utilities.getAsOptional
import org.notests.rxfeedback.Optional

// Picks the first pH reading of the BLE state, if there is one.
object PHReadingsSelectorSecond : (BleState) -> Optional<PHReadings> {

  override fun invoke(state: BleState): Optional<PHReadings> {

    // Takes the first PHReadings and ignores any others. When the state holds none, the result is
    // None.
    val newPHValue = state.readings.firstOrNull { it is PHReadings } as PHReadings?
    return newPHValue.getAsOptional()
  }
}
