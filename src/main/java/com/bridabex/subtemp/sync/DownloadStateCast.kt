/*
 * Narrows a flow state to Fetching, yielding null for every other state.
 */
package com.bridabex.subtemp.sync

object DownloadStateCast : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.Fetching? {
    override fun invoke(it: SyncDayLogFlow.State): SyncDayLogFlow.State.Fetching? {
        return it as? SyncDayLogFlow.State.Fetching
    }
}
