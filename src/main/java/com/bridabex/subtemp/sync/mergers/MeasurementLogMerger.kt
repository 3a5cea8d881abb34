/*
 * Merges the measurement logs of the day log in the merge context, matching them by time interval
 * key so that each interval holds one log. Creation attaches the log to the day log and to its
 * time interval. Both creation and conflict handling then hand the log's entries to
 * MeasurementLogEntryMerger with no day log.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.sync.MeasurementLogJson
import java.util.Date

class MeasurementLogMerger(mergeContext: MergeContext) :
    EntityMerger<MeasurementLog, MeasurementLogJson>(mergeContext, MeasurementLog::class.java) {

    override fun lastUpdateDateLocal(local: MeasurementLog) = local.lastUpdatedDate

    /**
     * A missing remote update date counts as now, which makes the remote newer unless the local
     * date is within a second of the current time.
     */
    override fun lastUpdateDateRemote(remote: MeasurementLogJson) = remote.updatedDate ?: Date()

    override fun localKey(local: MeasurementLog) = key(local)

    override fun remoteKey(remote: MeasurementLogJson) = remote.timeIntervalKey

    override fun createLocalFromRemote(remote: MeasurementLogJson): MeasurementLog? {
        // Returning null makes the base merge skip this remote entry without filling it.
        if (remote.key.isEmpty()) {
            return null
        }
        logCreating("MeasurementLog TimeInterval${remote.timeIntervalKey}")
        return RealmService.getInstance().createObject(MeasurementLog::class.java, remote.key)
    }

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    override fun fillCreatedLocalFromRemote(local: MeasurementLog, remote: MeasurementLogJson) {
        mergeContext.dayLog.addMeasurementLog(local)
        local.createdDate = remote.createdDate
        local.username = remote.userName
        // first throws when the day log's schedule has no interval with the remote key.
        local.timeInterval = mergeContext.dayLog.timeSchedule.timeIntervals.first {
            it.key == remote.timeIntervalKey
        }
        local.lastUpdatedDate = remote.updatedDate
        MeasurementLogEntryMerger(mergeContext, local, null).merge(local.measurementLogEntries, remote.measurementLogEntries)
    }

    private fun updateFromRemote(local: MeasurementLog, remote: MeasurementLogJson) {
        local.createdDate = remote.createdDate
        local.username = remote.userName
    }

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    override fun resolveConflicts(
        local: MeasurementLog,
        remote: MeasurementLogJson,
        remoteNewer: Boolean
    ) {
        logResolvingConflict("MeasurementLog TimeInterval=${local.timeInterval.title}")

        if (remoteNewer) {
            local.lastUpdatedDate = remote.updatedDate
        }

        // Created date and user name are copied when either created date is missing or the remote
        // one is not more than a second later than the local one.
        if (null == local.createdDate || null == remote.createdDate || !isRemoteNewer(
                local.createdDate!!,
                remote.createdDate!!
            )
        ) {
            updateFromRemote(local, remote)
        }
        MeasurementLogEntryMerger(mergeContext, local, null).merge(
            local.measurementLogEntries,
            remote.measurementLogEntries
        )
    }

    companion object {
        fun key(measurementLog: MeasurementLog): String {
            return measurementLog.timeInterval.key
        }
    }
}
