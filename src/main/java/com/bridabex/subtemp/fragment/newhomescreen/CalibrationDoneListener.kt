package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.camera.CroppedCameraPreview

import e4.p_2

/**
 * Turns the preview's calibration-done callback into a DoneCalibrating event on emitter.
 */
class CalibrationDoneListener(
    private val emitter: p_2<MeasureCameraFlow.Event>
) : CroppedCameraPreview.OnCalibrationDoneListener {

    override fun onCalibrationDone() {
        emitter.onNext(
            MeasureCameraFlow.Event.DoneCalibrating
        )
    }
}
