/*
 * Turns a LoadingMeasurementLog state into a stream of events. It checks that the day log has a
 * time schedule, saves the entered username as the latest one, then gets or creates the
 * measurement log for the store, time interval, user and day log. Success becomes a loaded event
 * and any error a failed event.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.manager.MeasurementLogCreator
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import io.reactivex.Observable

@Suppress("DuplicatedCode")
object CreateMeasurementLogFeedbackFunction : Function1<State.LoadingMeasurementLog, Observable<Event>> {
    override operator fun invoke(request: State.LoadingMeasurementLog): Observable<Event> {
        val dayLog = request.dayLog
        // Fails before the username is saved or any log lookup starts, so a day log without a
        // time schedule leaves no side effects.
        if(dayLog.timeSchedule == null) {
            return Observable.just(FailedLoadingMeasurementLogMapper(IllegalStateException("Time Schedule is null. Turning on wifi should solve the problem")))
        }
        val context = SubWayApplication.getAppContext()
        UserDefaultsHelper.getInstance(context).setLatestUsername(context, request.userName)
        return MeasurementLogCreator.getOrCreateMeasurementLog(
            dayLog.store.id,
            request.timeInterval.uuid,
            request.userName,
            dayLog.id
        )
            .map(LoadedMeasurementLogMapper)
            .onErrorReturn(FailedLoadingMeasurementLogMapper)
    }

}
