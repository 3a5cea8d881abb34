package com.bridabex.subtemp.recognition

import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.utilities.ImageClassifier
import java.util.Date

/**
 * The offline recognition model's state: which model is on the device (current) and which is the
 * server's latest, the download between them, and the classifier loaded from the current one.
 */
data class RecognitionState(
    val isOfflineRecognitionEnabled: Boolean,
    val tenant: Tenant,
    val imageClassifier: ImageClassifier? = null,
    val isCheckingLatestNeuralNetworkInfo: Boolean = true,
    val nextCheckForNeuralNetworkUpdatesPerTenant: Date = Date(0),
    val hasModelFiles: Boolean = false,
    val currentNeuralNetworkPath: NeuralNetworkPath? = null,
    val latestNeuralNetworkPath: NeuralNetworkPath? = null,
    val isDownloading: Boolean = false,
    val downloadId: Long = -1,
    val downloadProgress: DownloadProgress = DownloadProgress(false, -1, -1)
)
