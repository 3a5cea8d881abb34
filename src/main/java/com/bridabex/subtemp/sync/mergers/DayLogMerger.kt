/*
 * Resolves the day log's time schedule, then does all writes in one Realm transaction. It reuses
 * or creates the local day log and builds a MergeContext from this device's deletion records and
 * the remote ones. It then runs the measurement-log, daily-entry and review mergers in turn, which
 * read both deletion maps and prune the shared result, and finally stores the deletions that
 * survive. A MergeError thrown by any merger is returned as a Failure instead of a day log.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.DeletedEntry
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DeletedEntryDao
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.sync.DayLogJson
import com.bridabex.subtemp.sync.DeletedEntryJson
import io.realm.Realm
import java.util.Date
import java.util.UUID

/**
 * Merges a downloaded day log into the local one (creating it when the device has none), in one
 * transaction: measurement logs by time interval, daily entries, reviews and the deletion records.
 */
class DayLogMerger(private val realm: Realm) {

    sealed class MergeError(message: String) : Throwable(message) {
        /** A remote entry names a workflow this device doesn't have yet. */
        class UpdateConfigurationNeeded(workflowId: String) : MergeError("Unknown workflow $workflowId")
        /** The remote day log follows another time schedule than the local one. */
        class IncompatibleTimeSchedule(key: String) : MergeError("Incompatible time schedule $key")
    }

    fun mergeDayLog(dayLog: DayLog?, remote: DayLogJson, newLastUploadedDate: Date?, day: Date,
                    isRemoteUponCreation: Boolean, store: Store): Result<DayLog, MergeError> {
        // An existing day log keeps its own schedule; only when there is none is a schedule looked
        // up by the remote key within this store.
        val schedule = dayLog?.timeSchedule
            ?: realm.where(TimeSchedule::class.java).equalTo("key", remote.timeScheduleKey).equalTo("store.id", store.id).findFirst()
        // Fails when the store has no schedule with that key, or when the existing day log follows
        // a schedule with another key.
        if (schedule == null || schedule.key != remote.timeScheduleKey) {
            return Result.Failure(MergeError.IncompatibleTimeSchedule(remote.timeScheduleKey))
        }
        return try {
            val merged = realm.transaction {
                // A new day log gets a random UUID as its primary key and takes the given store,
                // day and the resolved schedule.
                val local = dayLog ?: RealmService.getInstance().createObject(DayLog::class.java, UUID.randomUUID().toString()).apply {
                    this.store = store
                    this.timeSchedule = schedule
                    this.day = day
                    isRemote = isRemoteUponCreation
                }
                // Set for the span of the merge and cleared just before the day log is returned.
                local.doNotTrackUpdates = true
                val deletedDao = DeletedEntryDao(realm)
                // Local deletion records are keyed by entityId and remote ones by their key;
                // MergeContext joins them, with the local entry kept when both sides have the same
                // key.
                val context = MergeContext(
                    local,
                    deletedDao.findAll(local.id).associate { it.entityId to DeletedEntryJson(it.entityId, it.date) },
                    remote.deletedEntries.associateBy { it.key }
                )
                // Only a newly created day log takes the remote's enabled intervals mask; an
                // existing one keeps its own.
                if (dayLog == null) local.timeIntervalsMask = remote.enabledTimeIntervalsMask
                MeasurementLogMerger(context).merge(local.measurementLogs, remote.measurementLogs)
                MeasurementLogEntryMerger(context, null, local).merge(local.dailyMeasurementLogEntries, remote.dailyMeasurementLogEntries)
                // A remote day log without reviews is merged as an empty list.
                DayLogReviewMerger(context).merge(local.dayLogReviews, remote.dayLogReviews ?: emptyList())
                // The merged day log keeps the deletions still in force, remote ones included.
                context.resultDeletedEntries.values.forEach {
                    // A record is created only when this day log has none for the entity, so
                    // existing records keep their date and type; deletions that a merger dropped
                    // from the result are not recreated.
                    deletedDao.find(it.key, local.id) ?: RealmService.getInstance().createObject(DeletedEntry::class.java, UUID.randomUUID().toString()).apply {
                        entityId = it.key
                        dayLogId = local.id
                        date = it.deletionDate
                        entityType = "remote"
                    }
                }
                newLastUploadedDate?.let { local.myRemoteLastUploadedDate = it }
                local.doNotTrackUpdates = false
                local
            }
            Result.Success(merged!!)
        } catch (error: MergeError) {
            // Only MergeError is turned into a Failure, for example an unknown workflow; other
            // exceptions propagate.
            Result.Failure(error)
        }
    }
}
