/*
 * Exposes the state's getSaveMeasurementQuery getter as a function object that yields an optional
 * SaveMeasurementInput.
 */
package com.bridabex.subtemp.measure.ble

import org.notests.rxfeedback.Optional

internal object SaveMeasurementQuery : (BlePopUpMeasureState<*>) -> Optional<SaveMeasurementInput> by BlePopUpMeasureState<*>::getSaveMeasurementQuery
