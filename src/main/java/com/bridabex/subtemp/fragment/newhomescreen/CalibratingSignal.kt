/*
 * Turns the camera flow state's isCalibrating flag into a nullable Unit signal through
 * toUnitWhenTrue.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.rxfeedback.toUnitWhenTrue

internal object CalibratingSignal : (MeasureCameraFlow.State) -> Unit? {
    override fun invoke(it: MeasureCameraFlow.State): Unit? = it.isCalibrating.toUnitWhenTrue
}
