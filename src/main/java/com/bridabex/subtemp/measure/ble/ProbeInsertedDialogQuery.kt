/*
 * Exposes the state's getShowProbeInsertedConfirmationDialog getter as a function object that
 * yields an optional Long.
 */
package com.bridabex.subtemp.measure.ble

import org.notests.rxfeedback.Optional

internal object ProbeInsertedDialogQuery :
    (BlePopUpMeasureState<*>) -> Optional<Long> by BlePopUpMeasureState<*>::getShowProbeInsertedConfirmationDialog
