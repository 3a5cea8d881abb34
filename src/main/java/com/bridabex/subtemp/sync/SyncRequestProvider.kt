/*
 * Builds a SyncRequest from the store and sync option fixed at construction; each call returns a
 * new request with the same values.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.pojos.Store

class SyncRequestProvider(private val store: Store, private val syncOption: SyncDayLogFlow.SyncOption) :
    () -> SyncDayLogFlow.SyncRequest<SyncDayLogFlow.SyncOption> {
    override fun invoke(): SyncDayLogFlow.SyncRequest<SyncDayLogFlow.SyncOption> {
        return SyncDayLogFlow.SyncRequest(store, syncOption)
    }
}
