package com.bridabex.subtemp.recognition

import com.bridabex.subtemp.utilities.ImageClassifier

sealed class RecognitionEvent {
    /** The server's latest model for the tenant; null when it has none. */
    data class ReceivedNeuralNetworkTenantInfo(val neuralNetworkPath: NeuralNetworkPath?) : RecognitionEvent()
    data class FailedToRetrieveTheLatestNeuralNetworkTenantInfo(val error: String) : RecognitionEvent()
    data class StartedDownloadingModel(val downloadId: Long) : RecognitionEvent()
    data class DownloadProgressed(val downloadProgress: DownloadProgress) : RecognitionEvent()
    data class FinishedDownloadingModel(val neuralNetworkPath: NeuralNetworkPath) : RecognitionEvent()
    object CanceledDownload : RecognitionEvent()
    data class LoadedModel(val imageClassifier: ImageClassifier) : RecognitionEvent()
    data class EnableOrDisableOfflineRecognition(val isEnabled: Boolean) : RecognitionEvent()
    /** A progress poll that found nothing new. */
    object Empty : RecognitionEvent()
}
