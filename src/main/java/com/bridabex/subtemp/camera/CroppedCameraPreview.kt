package com.bridabex.subtemp.camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import picturecamera.PictureCamera
import java.io.File

/**
 * The home screen's camera view: the preview cropped to the view, with a bullseye where the
 * thermometer's laser points. Pictures go to files in the folder that [takePicture] names; while
 * calibrating, a touch moves the bullseye to the laser's dot.
 */
class CroppedCameraPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnCalibrationDoneListener {
        fun onCalibrationDone()
    }

    private val bullseye = View(context).apply {
        setBackgroundColor(Color.RED)
        layoutParams = LayoutParams(BULLSEYE_SIZE, BULLSEYE_SIZE, Gravity.CENTER)
    }

    /** Taps on the bullseye: each one asks for a measurement. */
    val bullseyeClicks: Observable<Unit> = bullseye.clicks().share()

    private var listener: CameraListener? = null
    private var handler: Handler? = null
    private var calibrationListener: OnCalibrationDoneListener? = null

    init {
        setBackgroundColor(Color.DKGRAY)
        addView(bullseye)
    }

    fun startCamera(width: Int, height: Int, handler: Handler) {
        this.handler = handler
        if (!hasPermission()) handler.post { listener?.onCameraPermissionError() }
    }

    fun stopCamera() {
        handler = null
    }

    fun setCameraListener(listener: CameraListener?) {
        this.listener = listener
    }

    /** Takes a picture: reports its bytes, then writes it to a new file in [path] and reports the file. */
    fun takePicture(path: String) {
        val handler = handler ?: return
        handler.post {
            val listener = listener ?: return@post
            if (!hasPermission()) return@post listener.onCameraPermissionError()
            val data = PictureCamera.capture()
            listener.onPictureTaken(data != null, data)
            if (data == null) return@post
            try {
                val file = File(File(path).apply { mkdirs() }, "${System.currentTimeMillis()}.jpg")
                file.writeBytes(data)
                listener.onImageReady(file)
            } catch (e: Exception) {
                listener.onSetupPreviewError(e)
            }
        }
    }

    fun calibrate(listener: OnCalibrationDoneListener) {
        calibrationListener = listener
        bullseye.setBackgroundColor(Color.YELLOW)
    }

    fun stopCalibration() {
        calibrationListener = null
        bullseye.setBackgroundColor(Color.RED)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val calibration = calibrationListener ?: return super.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            bullseye.translationX = event.x - width / 2f
            bullseye.translationY = event.y - height / 2f
            calibration.onCalibrationDone()
        }
        return true
    }

    private fun hasPermission() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private companion object {
        const val BULLSEYE_SIZE = 96
    }
}
