/*
 * Derives the bottom sheet alert for the current flow state by delegating to the state's
 * bottomSheetAlert extension.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.rxfeedback.BottomSheetAlert

internal object StateToBottomSheetAlert : (MeasureCameraFlow.State) -> BottomSheetAlert<MeasureCameraFlow.Event> {
    override fun invoke(it: MeasureCameraFlow.State) = it.bottomSheetAlert()
}
