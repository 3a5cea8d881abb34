package com.bridabex.subtemp.sync

/**
 * Returns state if Uploading, else null (ignore any other state).
 */
object UploadingFilter : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.Uploading? {
    /**
     * as? gives null for any other state instead of throwing.
     */
    override fun invoke(p1: SyncDayLogFlow.State) = p1 as? SyncDayLogFlow.State.Uploading
}
