package com.bridabex.subtemp.recognition

/**
 * The model download's progress in bytes; -1 while a size is not known yet.
 */
data class DownloadProgress(val didStart: Boolean, val totalSize: Long, val downloadedSoFar: Long)
