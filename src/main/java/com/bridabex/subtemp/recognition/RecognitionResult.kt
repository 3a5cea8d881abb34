/*
 * The result of one recognition: either its data or an error message.
 */
package com.bridabex.subtemp.recognition

import com.bridabex.subtemp.model.RecognitionData

sealed class RecognitionResult {
    data class Recognized(val data: RecognitionData) : RecognitionResult()
    data class Error(val message: String) : RecognitionResult()
}
