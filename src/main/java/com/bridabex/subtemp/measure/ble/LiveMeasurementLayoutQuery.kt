/*
 * Maps every measurement popup state to Some(true) and ignores what the state holds.
 */
package com.bridabex.subtemp.measure.ble

import org.notests.rxfeedback.Optional

internal object LiveMeasurementLayoutQuery :
    (BlePopUpMeasureState<*>) -> Optional<Boolean> by { Optional.Some(true) }
