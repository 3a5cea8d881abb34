/*
 * Works out the next recognition state from the current one and one event by copying it. It reads
 * nothing else except the clock and the working dir's model files. Each event changes only its own
 * fields. A finished download, or a latest model already unzipped on the device, becomes the
 * current model.
 */
package com.bridabex.subtemp.recognition

import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit

object RecognitionStateReducer {

    /** The server is asked for its latest model once a day, and again a few minutes after a failure. */
    private val CHECK_INTERVAL_MS = TimeUnit.DAYS.toMillis(1)
    private val RETRY_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5)

    /**
     * The when covers every sealed event with no else, so a new event type does not compile until
     * it is handled here.
     */
    fun reduce(state: RecognitionState, event: RecognitionEvent): RecognitionState = when (event) {
        is RecognitionEvent.ReceivedNeuralNetworkTenantInfo -> {
            val latest = event.neuralNetworkPath
            val checked = state.copy(
                latestNeuralNetworkPath = latest,
                nextCheckForNeuralNetworkUpdatesPerTenant = Date(System.currentTimeMillis() + CHECK_INTERVAL_MS)
            )
            // A model unzipped by an earlier run is used as it is, with no new download.
            if (latest != null && latest != state.currentNeuralNetworkPath && isOnDevice(latest)) {
                // Example: the current model is food_v2 and the server reports food_v3, whose
                // model and labels files already exist, so food_v3 becomes current with no
                // download. A null latest leaves the current model as it was.
                checked.copy(currentNeuralNetworkPath = latest, hasModelFiles = true)
            } else {
                checked
            }
        }
        is RecognitionEvent.FailedToRetrieveTheLatestNeuralNetworkTenantInfo -> state.copy(
            nextCheckForNeuralNetworkUpdatesPerTenant = Date(System.currentTimeMillis() + RETRY_INTERVAL_MS)
        )
        is RecognitionEvent.StartedDownloadingModel -> state.copy(
            isDownloading = true,
            downloadId = event.downloadId,
            downloadProgress = DownloadProgress(false, -1, -1)
        )
        is RecognitionEvent.DownloadProgressed -> state.copy(downloadProgress = event.downloadProgress)
        is RecognitionEvent.FinishedDownloadingModel -> state.copy(
            isDownloading = false,
            currentNeuralNetworkPath = event.neuralNetworkPath,
            hasModelFiles = true
        )
        // A canceled download keeps its downloadId and its last progress; only the flag is
        // cleared.
        RecognitionEvent.CanceledDownload -> state.copy(isDownloading = false)
        is RecognitionEvent.LoadedModel -> state.copy(imageClassifier = event.imageClassifier)
        is RecognitionEvent.EnableOrDisableOfflineRecognition -> state.copy(isOfflineRecognitionEnabled = event.isEnabled)
        RecognitionEvent.Empty -> state
    }

    /**
     * The model and labels files must both be regular files; either one alone counts as not on the
     * device.
     */
    private fun isOnDevice(path: NeuralNetworkPath): Boolean {
        val workingDir = ImageRecognitionManager.workingDir
        return File(workingDir, path.modelPath).isFile && File(workingDir, path.labelsPath).isFile
    }
}
