package com.bridabex.subtemp.sync

/**
 * Returns state if UpdatingConfiguration, else null (ignore any other state).
 */
object UpdatingConfigurationFilter : (SyncDayLogFlow.State) -> SyncDayLogFlow.State.UpdatingConfiguration? {
    /**
     * as? gives null for any other state instead of throwing.
     */
    override fun invoke(p1: SyncDayLogFlow.State) = p1 as? SyncDayLogFlow.State.UpdatingConfiguration
}
