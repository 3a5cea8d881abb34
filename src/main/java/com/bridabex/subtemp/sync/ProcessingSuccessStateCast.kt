/*
 * Narrows a flow state to ProcessingSuccess, returning null for every other state.
 */
package com.bridabex.subtemp.sync

object ProcessingSuccessStateCast : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.ProcessingSuccess? {
    override fun invoke(it: SyncDayLogFlow.State): SyncDayLogFlow.State.ProcessingSuccess? {
        return it as? SyncDayLogFlow.State.ProcessingSuccess
    }
}
