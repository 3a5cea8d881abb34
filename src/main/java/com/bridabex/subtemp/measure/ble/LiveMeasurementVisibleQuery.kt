/*
 * Wraps the top-level getter getLayoutLiveMeasurementTakeActionVisible as a function object over
 * any popup state.
 */
package com.bridabex.subtemp.measure.ble

internal object LiveMeasurementVisibleQuery :
    (BlePopUpMeasureState<*>) -> Boolean by ::getLayoutLiveMeasurementTakeActionVisible
