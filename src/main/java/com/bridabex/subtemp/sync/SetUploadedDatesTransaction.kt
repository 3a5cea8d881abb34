/*
 * Transaction body that writes the server's new upload date and the sync start time onto the
 * synced day log.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.TransactionContext

class SetUploadedDatesTransaction(private val query: SyncDayLogFlow.State.ProcessingSuccess) :
    (TransactionContext) -> Unit {
    override fun invoke(it: TransactionContext) {
        // Throws ClassCastException if the option is not SyncDayLog.
        val dayLog = (query.syncOption.option as SyncDayLogFlow.SyncOption.SyncDayLog).dayLog
        dayLog.myRemoteLastUploadedDate = query.newLastUploadedDate
        dayLog.lastUploadedDate = query.syncStartTime
    }
}
