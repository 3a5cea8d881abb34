/*
 * Narrows a flow state to Merging, yielding null for every other state.
 */
package com.bridabex.subtemp.sync

object MergeStateCast : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.Merging? {
    override fun invoke(it: SyncDayLogFlow.State): SyncDayLogFlow.State.Merging? {
        return it as? SyncDayLogFlow.State.Merging
    }
}
