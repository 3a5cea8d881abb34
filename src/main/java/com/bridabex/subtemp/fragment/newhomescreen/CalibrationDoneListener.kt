/*
 * Bridges the cropped camera preview's calibration-done callback into the measure camera flow. It
 * does this by pushing a DoneCalibrating event into the emitter it was given.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.camera.CroppedCameraPreview

import io.reactivex.ObservableEmitter

class CalibrationDoneListener(
    private val emitter: ObservableEmitter<MeasureCameraFlow.Event>
) : CroppedCameraPreview.OnCalibrationDoneListener {

    override fun onCalibrationDone() {
        emitter.onNext(
            MeasureCameraFlow.Event.DoneCalibrating
        )
    }
}
