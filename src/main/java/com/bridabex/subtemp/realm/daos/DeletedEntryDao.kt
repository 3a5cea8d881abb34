/*
 * Marks entities of a day log as deleted by keeping one DeletedEntry per pair of entity id and day
 * log id. Each markDeleted overload derives that pair and a type string from its entity and passes
 * them, with the current time, to the private getOrCreate. That method reuses an existing row or
 * creates one under a random UUID, then overwrites its fields inside a transaction.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.DeletedEntry
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.DayLogNote
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.sync.mergers.MeasurementLogEntryMerger
import io.realm.Realm
import java.util.Date
import java.util.UUID

/*
*   Records entities that were deleted from a day log, keyed by entity id and day log id.
* */
class DeletedEntryDao(realm: Realm) : BaseDAO<DeletedEntry, String>(realm) {

    fun find(entityId: String, dayLogId: String): DeletedEntry? {
        return realm.where(DeletedEntry::class.java)
            .equalTo("entityId", entityId)
            .equalTo("dayLogId", dayLogId)
            .findFirst()
    }

    fun findAll(dayLogId: String): List<DeletedEntry> {
        return realm.where(DeletedEntry::class.java)
            .equalTo("dayLogId", dayLogId).findAll()
    }

    fun getOrCreate(
        entityId: String,
        dayLog: DayLog,
        entityType: String,
        date: Date
    ): DeletedEntry? {
        return getOrCreate(entityId, dayLog.id, entityType, date)
    }

    /**
     * The !! casts throw a NullPointerException if the action has no session or the session has no
     * log entry.
     */
    fun markDeleted(action: Action): DeletedEntry? {
        return getOrCreate(
            action.id,
            action.measurementSession!!.measurementLogEntry!!.rootDaylog,
            "action", Date()
        )
    }

    fun markDeleted(measurementSession: MeasurementSession): DeletedEntry? {
        return getOrCreate(
            measurementSession.id,
            measurementSession.measurementLogEntry!!.rootDaylog,
            "s",
            Date()
        )
    }

    /**
     * The entity id comes from MeasurementLogEntryMerger.key, so find must be called with that
     * same key.
     */
    fun markDeleted(measurementLogEntry: MeasurementLogEntry): DeletedEntry? {
        return getOrCreate(
            MeasurementLogEntryMerger.key(measurementLogEntry),
            measurementLogEntry.rootDaylog,
            "mle",
            Date()
        )
    }

    /**
     * All notes of a day log share the fixed entity id "Note", so they reuse one entry per day
     * log.
     */
    fun markDeleted(dayLogNote: DayLogNote): DeletedEntry? {
        return getOrCreate(
            "Note",
            dayLogNote.dayLogId,
            "dayLogNote",
            Date()
        )
    }

    private fun getOrCreate(
        entityId: String,
        dayLogId: String,
        entityType: String,
        date: Date
    ): DeletedEntry? {
        // realm.transaction joins a transaction that is already open or else starts one, so
        // callers can mark entries inside their own writes.
        return realm.transaction {
            var de = find(entityId, dayLogId)
            if (de == null) {
                de = RealmService.getInstance().createObject(
                    DeletedEntry::class.java,
                    UUID.randomUUID().toString()
                )
            }
            // Fields are rewritten even on an existing entry, so marking the same entity twice
            // keeps one row and moves its date forward.
            de.entityId = entityId
            de.dayLogId = dayLogId
            de.entityType = entityType
            de.date = date
            de
        }
    }
}
