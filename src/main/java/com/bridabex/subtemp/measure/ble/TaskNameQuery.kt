/*
 * Wraps the top-level getter getTxtLiveMeasurementTaskName as a function from popup state to task
 * name text.
 */
package com.bridabex.subtemp.measure.ble

internal object TaskNameQuery : (BlePopUpMeasureState<*>) -> String by ::getTxtLiveMeasurementTaskName
