package com.bridabex.subtemp.camera

import java.io.File

/** What the camera preview reports; a listener overrides the callbacks it needs. */
interface CameraListener {
    fun onPictureTaken(success: Boolean, data: ByteArray?) {}

    fun onBullseyeClicked() {}

    fun onCameraPermissionError() {}

    fun onImageReady(file: File) {}

    fun onSetupPreviewError(exception: Exception) {}
}
