/*
 * Looks up the store's local day log for the start of today. When one is found, it also looks up
 * that log's measurement log for the current time interval, and emits all of this in one
 * LoadedDayLog event.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.utilities.startOfDay
import io.reactivex.Observable
import java.util.Date

object LoadDayLogFeedbackFunction : Function1<State.LoadingDayLog, Observable<Event>> {
    override operator fun invoke(request: State.LoadingDayLog): Observable<Event> {
        val store = request.store
        val mRealm = RealmService.getmRealm()
        val dayLog = DayLogDAO(mRealm).findLocal(Date().startOfDay(), store.id)
        // The cast makes the result an Observable<Event>, not an Observable<Event.LoadedDayLog>.
        return Observable.just(
            Event.LoadedDayLog(
                store, dayLog, dayLog?.let { DayLogManager.getInstance().getMeasurementLogForCurrentTimeInterval(it) }
            ) as Event
        )
    }
}
