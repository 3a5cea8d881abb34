/*
 * Narrows a flow state to CheckingForChanges, or null for any other state.
 */
package com.bridabex.subtemp.sync

object CheckForChangesStateCast : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.CheckingForChanges? {
    override fun invoke(it: SyncDayLogFlow.State): SyncDayLogFlow.State.CheckingForChanges? {
        return it as? SyncDayLogFlow.State.CheckingForChanges
    }
}
