/*
 * Transaction body that marks the given day log as no longer mergeable; with a null day log it
 * does nothing.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.TransactionContext
import com.bridabex.subtemp.realm.pojos.DayLog

class ClearMergeableAction(private val dayLog: DayLog?) : (TransactionContext) -> Unit {
    override fun invoke(it: TransactionContext) {
        dayLog?.let { dayLog.mergeable = false }
    }
}
