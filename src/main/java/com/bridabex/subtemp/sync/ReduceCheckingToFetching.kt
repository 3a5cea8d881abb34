/*
 * Reducer for a received-changes event while checking: it moves to Fetching, keeping the sync
 * option and carrying the server state the check reported.
 */
package com.bridabex.subtemp.sync

object ReduceCheckingToFetching : (SyncDayLogFlow.State.CheckingForChanges, SyncDayLogFlow.Event.ReceivedCheckForChanges) -> SyncDayLogFlow.State {
    override fun invoke(
        state: SyncDayLogFlow.State.CheckingForChanges,
        event: SyncDayLogFlow.Event.ReceivedCheckForChanges
    ): SyncDayLogFlow.State =
        SyncDayLogFlow.State.Fetching(state.syncOption, event.serverState)
}
