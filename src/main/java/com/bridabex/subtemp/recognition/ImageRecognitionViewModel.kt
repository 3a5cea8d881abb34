/*
 * Derives progress-bar values from a RecognitionState's download progress.
 */
package com.bridabex.subtemp.recognition

import android.view.View

/**
 * A downloadedSoFar of -1 means nothing is known yet and gives 0, while 25 of 200 gives 12.
 */
fun RecognitionState.downloadBarValue() = if (downloadProgress.downloadedSoFar == -1L) {
    0
} else {
    ((downloadProgress.downloadedSoFar.toFloat()/downloadProgress.totalSize.toFloat())*100F).toInt()
}

fun RecognitionState.downloadBarVisibility() = if (isDownloading) {
    View.VISIBLE
} else {
    View.GONE
}

fun RecognitionState.isDownloadBarInderterminate() = !downloadProgress.didStart
