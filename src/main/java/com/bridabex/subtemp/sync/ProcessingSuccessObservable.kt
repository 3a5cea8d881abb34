/*
 * Runs the processing-success step: in a Realm transaction it records the new remote upload date
 * and the sync start time on the day log, then emits ProcessedSuccessResponse.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.transaction
import io.reactivex.Observable

object ProcessingSuccessObservable : (SyncDayLogFlow.State.ProcessingSuccess) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(query: SyncDayLogFlow.State.ProcessingSuccess): Observable<SyncDayLogFlow.Event> {
        SyncDayLogFlow.logEffect("Processing success")
        RealmService.getmRealm().transaction(SetUploadedDatesTransaction(query))
        return Observable.just((SyncDayLogFlow.Event.ProcessedSuccessResponse))
    }
}
