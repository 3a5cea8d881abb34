package com.bridabex.subtemp.utilities

import android.graphics.Bitmap
import org.tensorflow.lite.Interpreter
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Offline image recognition with a downloaded model: the labels file names one label a line, in
 * the order of the model's output scores. classifyFrame scales the picture to the model's input
 * and gives the labels scoring above the threshold, best first.
 */
class ImageClassifier(modelFilePathName: File, labelsFilePathName: File) {

    data class Recognition(val name: String, val probability: Float)

    private val labels: List<String> = labelsFilePathName.readLines().map { it.trim() }.filter { it.isNotEmpty() }
    private val interpreter = Interpreter(modelFilePathName)

    /** The recognized labels; null when there is no picture. */
    fun classifyFrame(bitmap: Bitmap?): List<Recognition>? {
        if (bitmap == null) return null
        val scores = Array(1) { FloatArray(labels.size) }
        interpreter.run(input(Bitmap.createScaledBitmap(bitmap, INPUT_SIZE, INPUT_SIZE, true)), scores)
        return scores[0].withIndex()
            .filter { it.value >= THRESHOLD }
            .sortedByDescending { it.value }
            .take(MAX_RESULTS)
            .map { Recognition(labels[it.index], it.value) }
    }

    /** The pixels as RGB floats in 0..1. */
    private fun input(bitmap: Bitmap): ByteBuffer {
        val buffer = ByteBuffer.allocateDirect(4 * 3 * INPUT_SIZE * INPUT_SIZE).order(ByteOrder.nativeOrder())
        val pixels = IntArray(INPUT_SIZE * INPUT_SIZE)
        bitmap.getPixels(pixels, 0, INPUT_SIZE, 0, 0, INPUT_SIZE, INPUT_SIZE)
        for (pixel in pixels) {
            buffer.putFloat((pixel shr 16 and 0xFF) / 255f)
            buffer.putFloat((pixel shr 8 and 0xFF) / 255f)
            buffer.putFloat((pixel and 0xFF) / 255f)
        }
        return buffer
    }

    private companion object {
        const val INPUT_SIZE = 224
        const val THRESHOLD = 0.1f
        const val MAX_RESULTS = 3
    }
}
