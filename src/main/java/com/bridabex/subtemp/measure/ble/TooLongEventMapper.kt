/*
 * Maps any Long, such as a timer tick, to the IsTakingTooLongToReachTriggerPoint event.
 */
package com.bridabex.subtemp.measure.ble

internal object TooLongEventMapper : ((Long) -> BlePopUpMeasureEvent<*>) by { BlePopUpMeasureEvent.IsTakingTooLongToReachTriggerPoint }
