/*
 * Runs the check-for-changes step of the day-log sync: it asks the temperature service whether the
 * store's log for the day changed since the locally stored remote upload date, and maps the reply
 * to a flow event.
 */
package com.bridabex.subtemp.sync

import com.bridabex.subtemp.services.RestClientFactory
import io.reactivex.Observable

object CheckForChangesObservable : (SyncDayLogFlow.State.CheckingForChanges) -> Observable<SyncDayLogFlow.Event> {
    override fun invoke(query: SyncDayLogFlow.State.CheckingForChanges): Observable<SyncDayLogFlow.Event> {
        SyncDayLogFlow.logEffect("Check for changes")
        val dayLog = SyncDayLogFlow.getDayLog(query.syncOption)
        val service = RestClientFactory.temperatureService()
        val restaurantId = query.syncOption.store.number
        // With no local day log, null is sent as the since-date.
        return service.checkForChanges(restaurantId, SyncDayLogFlow.getDayLogDay(query.syncOption), dayLog?.myRemoteLastUploadedDate)
            .map(CheckForChangesToEvent)
            .toObservable()
    }
}
