package com.bridabex.subtemp.recognition

/**
 * Where the server keeps one version of the offline recognition model: a zip holding the model and
 * its labels. It is unzipped below the working dir into a folder named after the zip, e.g.
 * ".../food_v3.zip" gives "/food_v3/model.tflite" and "/food_v3/labels.txt".
 */
data class NeuralNetworkPath(val url: String) {

    val zipFileName: String
        get() = url.substringBefore('?').substringAfterLast('/')

    val modelDirPath: String
        get() = "/" + zipFileName.removeSuffix(".zip")

    val modelPath: String
        get() = "$modelDirPath/model.tflite"

    val labelsPath: String
        get() = "$modelDirPath/labels.txt"
}
