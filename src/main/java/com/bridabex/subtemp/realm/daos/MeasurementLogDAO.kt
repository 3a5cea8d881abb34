package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.MeasurementLog
import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

class MeasurementLogDAO(realm: Realm) : BaseDAO<MeasurementLog, String>(realm) {

    /**
     * Throws a NullPointerException when no log has this id, so call it only for ids known to
     * exist.
     */
    fun find(id: String): MeasurementLog {
        val query = realm.where(MeasurementLog::class.java)
        return query.equalTo("id", id).findFirst()!!
    }

    /**
     * Finds all measurement logs by the guid of the associated day log
     *
     * @param dayLogId  The guid of the day log
     * @return  RealmResults of the measurement logs
     */
    private fun findByDayLogKey(dayLogId: String): RealmResults<MeasurementLog> {
        val query = realm.where(MeasurementLog::class.java)
        return query.equalTo("dayLogId", dayLogId).findAll()
    }

    /**
     * Finds the latest measurement log by the guid of the day log
     *
     * @param dayLogId The guid of the day log
     * @return The latest measurement log
     */
    fun findLatestMeasurementLog(dayLogId: String): MeasurementLog? {
        // Descending on the linked interval's order puts the log from the highest-ordered interval
        // first. Null when the day log has no measurement logs.
        return findByDayLogKey(dayLogId).sort("timeInterval.order", Sort.DESCENDING).firstOrNull()
    }
}
