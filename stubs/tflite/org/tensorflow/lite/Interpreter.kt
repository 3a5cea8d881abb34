// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite), whose native runtime does not
// load on a desktop JVM: a plain stand-in for the inference engine that lets the app's classifier
// run. Its model is a text file with one colour a line ("#RRGGBB"), one for each output score; the
// input is the picture as RGB floats in 0..1, and each score is how near the picture's mean colour
// is to that line's colour (1 the same, 0 as far as black from white). A model that holds no such
// lines (a real network) scores every output 0, so nothing is recognized.
package org.tensorflow.lite

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import kotlin.math.sqrt

class Interpreter(modelFile: File) : Closeable {
    private val colours: List<FloatArray>

    init {
        if (!modelFile.isFile) throw FileNotFoundException(modelFile.path)
        colours = modelFile.readBytes().toString(Charsets.ISO_8859_1).lines().mapNotNull { line ->
            Regex("#([0-9a-fA-F]{6})").matchEntire(line.trim())?.groupValues?.get(1)?.toInt(16)?.let {
                floatArrayOf((it shr 16 and 0xFF) / 255f, (it shr 8 and 0xFF) / 255f, (it and 0xFF) / 255f)
            }
        }
    }

    /** Runs the model on input (a ByteBuffer of RGB floats); output (arrays of float arrays) gets the scores. */
    fun run(input: Any, output: Any) {
        val pixels = (input as ByteBuffer).duplicate().order(input.order()).apply { rewind() }.asFloatBuffer()
        val mean = FloatArray(3)
        val count = pixels.remaining() / 3
        for (i in 0 until count * 3) mean[i % 3] += pixels.get() / count
        fill(output, mean)
    }

    private fun fill(output: Any?, mean: FloatArray) {
        when (output) {
            is FloatArray -> for (i in output.indices) output[i] = colours.getOrNull(i)?.let { colour ->
                val distance = sqrt((0..2).sumOf { ((mean[it] - colour[it]) * (mean[it] - colour[it])).toDouble() }).toFloat()
                (1f - distance / sqrt(3f)).coerceAtLeast(0f)
            } ?: 0f
            is Array<*> -> output.forEach { fill(it, mean) }
        }
    }

    override fun close() {}
}
