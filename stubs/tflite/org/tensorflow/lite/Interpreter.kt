// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow.lite), whose native runtime does not
// load on a desktop JVM: a plain stand-in for the inference engine that lets the app's classifier
// run. It checks that the model file is there and leaves every output score at 0, so no image is
// ever recognized.
package org.tensorflow.lite

import java.io.Closeable
import java.io.File
import java.io.FileNotFoundException

class Interpreter(modelFile: File) : Closeable {
    init {
        if (!modelFile.isFile) throw FileNotFoundException(modelFile.path)
    }

    /** Runs the model on input; output (arrays of float arrays) is left with scores of 0. */
    fun run(input: Any, output: Any) {
        fill(output)
    }

    private fun fill(output: Any?) {
        when (output) {
            is FloatArray -> output.fill(0f)
            is Array<*> -> output.forEach { fill(it) }
        }
    }

    override fun close() {}
}
