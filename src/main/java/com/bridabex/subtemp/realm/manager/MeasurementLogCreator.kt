package com.bridabex.subtemp.realm.manager

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.TimeInterval
import io.reactivex.Observable

/**
 * Starts or continues the log of a time interval: the store's day log gets one measurement log per
 * interval, created with the entries of the day's tasks the first time it is asked for.
 */
object MeasurementLogCreator {

    /** Emits the interval's measurement log of the store's day log; errors when either is not stored. */
    fun getOrCreateMeasurementLog(storeId: Int, timeIntervalUuid: String, userName: String, dayLogId: String): Observable<MeasurementLog> =
        Observable.fromCallable {
            val dayLog = RealmService.getInstance().findNoCopy(hashMapOf<String, Any>("id" to dayLogId, "store.id" to storeId), DayLog::class.java)
                ?: throw IllegalStateException("No day log $dayLogId for store $storeId")
            val timeInterval = RealmService.getInstance().findNoCopy("uuid", timeIntervalUuid, TimeInterval::class.java)
                ?: throw IllegalStateException("No time interval $timeIntervalUuid")
            DayLogManager.getOrCreateMeasurementLogForTimeIntervalForStore(dayLog, timeInterval, userName)
        }
}
