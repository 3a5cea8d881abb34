/*
 * Reducer for a no-changes event while checking: it returns to idle for the same sync option,
 * stamped with the current time.
 */
package com.bridabex.subtemp.sync

import java.util.Date

object ReduceNoChangesToIdle : (SyncDayLogFlow.State.CheckingForChanges, SyncDayLogFlow.Event.NoChangesAvailable) -> SyncDayLogFlow.State {
    override fun invoke(
        state: SyncDayLogFlow.State.CheckingForChanges,
        event: SyncDayLogFlow.Event.NoChangesAvailable
    ): SyncDayLogFlow.State = idleState(state.syncOption, Date())
}
