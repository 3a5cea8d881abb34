/*
 * Signals through toUnitWhenTrue when the mode is SingleMeasurement and the recognition state is
 * Completed; any other combination is the false case.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue

internal object SingleMeasurementCompletedSignal : (MeasureCameraFlow.State) -> Unit? {
    override fun invoke(it: MeasureCameraFlow.State): Unit? = (it.mode is MeasureCameraFlow.Mode.SingleMeasurement
            && it.measurementState is MeasureCameraFlow.MeasureRecognizeState.Completed).toUnitWhenTrue
}
