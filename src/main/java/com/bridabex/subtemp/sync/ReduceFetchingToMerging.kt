/*
 * Reducer for a downloaded log while fetching: it moves to Merging with the remote log, the
 * existing server state, the current time and a constant 1.
 */
package com.bridabex.subtemp.sync

import java.util.Date

object ReduceFetchingToMerging :
    (SyncDayLogFlow.State.Fetching, SyncDayLogFlow.Event.DownloadedTempLog) -> SyncDayLogFlow.State {
    override fun invoke(
        state: SyncDayLogFlow.State.Fetching,
        event: SyncDayLogFlow.Event.DownloadedTempLog
    ): SyncDayLogFlow.State =
        SyncDayLogFlow.State.Merging(state.syncOption, event.dayLogJson, state.serverState, Date(), 1)
}
