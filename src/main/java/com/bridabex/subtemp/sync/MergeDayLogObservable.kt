/*
 * Runs the merge step of the day-log sync: DayLogMerger, working on the shared Realm, merges the
 * downloaded remote log into the local day log, and the result is reported as a MergeCompleted
 * event.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.sync.mergers.DayLogMerger
import io.reactivex.Observable

object MergeDayLogObservable : (SyncDayLogFlow.State.Merging) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(query: SyncDayLogFlow.State.Merging): Observable<SyncDayLogFlow.Event> {
        SyncDayLogFlow.logEffect("Merge")
        val dayLog = SyncDayLogFlow.getDayLog(query.syncOption)
        val merger = DayLogMerger(RealmService.getmRealm())
        val result = merger.mergeDayLog(
            dayLog, query.remoteDayLog,
            query.serverState.newLastUploadedDate,
            SyncDayLogFlow.getDayLogDay(query.syncOption),
            query.syncOption.option.isRemoteUponCreation,
            query.syncOption.store
        )
        when(result) {
            is Result.Failure -> {
                // Only an incompatible time schedule clears the local log's mergeable flag; other
                // failures leave it unchanged.
                if (result.error is DayLogMerger.MergeError.IncompatibleTimeSchedule) {
                    RealmService.getmRealm().transaction(ClearMergeableAction(dayLog))
                }
            }
            is Result.Success -> {}
        }
        // The merge runs when invoke is called, before anything subscribes, and failures travel
        // inside the result rather than as an Observable error.
        return Observable.just((SyncDayLogFlow.Event.MergeCompleted(result)))
    }
}
