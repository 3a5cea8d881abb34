/*
 * Outcome of an alert: cancelled, asked to connect over BLE, or an entered value. Being covariant
 * lets the Nothing-typed objects fit any AlertValue<T>.
 */
package com.bridabex.subtemp.fragment.templogcreen

sealed class AlertValue<out T> {
  object Cancel : AlertValue<Nothing>()

  object ConnectToBle : AlertValue<Nothing>()

  data class Input<out T>(val value: T) : AlertValue<T>()
}
