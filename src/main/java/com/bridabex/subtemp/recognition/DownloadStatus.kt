package com.bridabex.subtemp.recognition

import android.app.DownloadManager

/**
 * A DownloadManager download's status column; any value it does not know counts as Failed.
 */
enum class DownloadStatus(val value: Int) {
    Pending(DownloadManager.STATUS_PENDING),
    Running(DownloadManager.STATUS_RUNNING),
    Paused(DownloadManager.STATUS_PAUSED),
    Successful(DownloadManager.STATUS_SUCCESSFUL),
    Failed(DownloadManager.STATUS_FAILED);

    companion object {
        fun fromValue(value: Int): DownloadStatus = values().firstOrNull { it.value == value } ?: Failed
    }
}
