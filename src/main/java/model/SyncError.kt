package model

/** An error met while syncing, as reported to support. */
data class SyncError(val errorMessage: String)
