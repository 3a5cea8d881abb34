/*
 * Signals that a picture should be taken while recognition is InProgress and product detection is
 * TakingPicture. The smart cast from the first check is what lets the code read
 * productDetectionState.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue

internal object TakePictureSignal : (MeasureCameraFlow.State) -> Unit? {
    override fun invoke(state: MeasureCameraFlow.State): Unit? =
        (state.measurementState is MeasureCameraFlow.MeasureRecognizeState.InProgress && state.measurementState.productDetectionState
                is MeasureCameraFlow.ProductDetectionState.TakingPicture).toUnitWhenTrue
}
