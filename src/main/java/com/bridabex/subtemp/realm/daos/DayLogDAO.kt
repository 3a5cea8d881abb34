/*
 * Queries day logs: all of them, one by id, or for an exact day and store id either the local log
 * or a mergeable one.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.DayLog
import io.realm.Realm
import java.util.Date

class DayLogDAO(realm: Realm) : BaseDAO<DayLog, String>(realm) {

    fun findAll(): List<DayLog> {
        return realm.where(DayLog::class.java).findAll()
    }

    fun find(id: String): DayLog? {
        val query = realm.where(DayLog::class.java)
        query.equalTo("id", id)
        return query.findFirst()
    }

    /**
     * Skips logs flagged remote and returns null when no log matches the day, store and flag.
     */
    fun findLocal(dayLogDate: Date, storeId: Int): DayLog? {
        val query = realm.where(DayLog::class.java)
        query.equalTo("day", dayLogDate)
        query.equalTo("store.id", storeId)
        query.equalTo("isRemote", false)
        return query.findFirst()
    }

    /**
     * No isRemote filter here, so a local log marked mergeable can be returned as well.
     */
    fun findMergeable(dayLogDate: Date, storeId: Int): DayLog? {
        val query = realm.where(DayLog::class.java)
        query.equalTo("day", dayLogDate)
        query.equalTo("store.id", storeId)
        query.equalTo("mergeable", true)
        return query.findFirst()
    }

}
