/*
 * Wraps the top-level getter getTxtLiveMeasurementValue as a function object that turns a popup
 * state into display text.
 */
package com.bridabex.subtemp.measure.ble

internal object LiveValueQuery : (BlePopUpMeasureState<*>) -> String by ::getTxtLiveMeasurementValue
