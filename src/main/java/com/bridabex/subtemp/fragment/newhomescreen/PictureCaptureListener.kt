/*
 * Turns camera callbacks into measure camera flow events on the given emitter, with one event for
 * each callback. Preview setup exceptions are sent as ordinary events rather than through onError,
 * so the stream keeps emitting after them.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.camera.CameraListener

import io.reactivex.ObservableEmitter

import java.io.File

class PictureCaptureListener(
    private val emitter: ObservableEmitter<MeasureCameraFlow.Event>
) : CameraListener {

    override fun onBullseyeClicked() {
        emitter.onNext(
            MeasureCameraFlow.Event.BullseyeClicked
        )
    }

    override fun onCameraPermissionError() {
        emitter.onNext(
            MeasureCameraFlow.Event.CameraPermissionError
        )
    }

    override fun onImageReady(file: File) {
        emitter.onNext(
            MeasureCameraFlow.Event.ImageCaptured(file)
        )
    }

    override fun onSetupPreviewError(exception: Exception) {
        emitter.onNext(
            MeasureCameraFlow.Event.CameraPreviewException(exception)
        )
    }
}
