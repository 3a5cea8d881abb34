/*
 * Merges measurement log entries, optionally tied to a measurement log or a day log passed in at
 * construction, and recurses into each entry's sessions through MeasurementSessionMerger. Matching
 * relies on localKey and remoteKey building a composite string from item, container, task meta,
 * workflow and time interval keys. A matched entry takes the remote update date only when that
 * date is newer, while its sessions are merged either way.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.extentions.defaultTaskMetaKey
import com.bridabex.subtemp.sync.MeasurementLogEntryJson

class MeasurementLogEntryMerger(
    mergeContext: MergeContext,
    val measurementLog: MeasurementLog?,
    val dayLog: DayLog?
) : EntityMerger<MeasurementLogEntry, MeasurementLogEntryJson>(
    mergeContext,
    MeasurementLogEntry::class.java
) {

    override fun lastUpdateDateLocal(local: MeasurementLogEntry) = local.lastUpdatedDate

    override fun lastUpdateDateRemote(remote: MeasurementLogEntryJson) = remote.updatedDate

    override fun localKey(local: MeasurementLogEntry) = key(local)

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    override fun remoteKey(remote: MeasurementLogEntryJson): String {
        val workflow = mergeContext.workflow(remote.workflowId)
        // A null or empty remote task meta key is replaced by the workflow default. For item i1,
        // container c1, no task meta key, default t0, workflow w1 and no measurement log, this
        // yields i1-c1-t0-w1-.
        return "${remote.itemKey}-${remote.containerKey}-${(remote.taskMetaKey ?: "").ifEmpty {
            remote.defaultTaskMetaKey(workflow)
        }}-${workflow.key}-${measurementLog?.timeInterval?.key ?: ""}"
    }

    override fun createLocalFromRemote(remote: MeasurementLogEntryJson): MeasurementLogEntry {
        logCreating("MLE Key=${remote.itemName} Remote, Program=${remote.workflowId}")
        // The object is stored under remote.key, not under the composite key used for matching.
        return RealmService.getInstance().createObject(MeasurementLogEntry::class.java, remote.key)
    }

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    override fun fillCreatedLocalFromRemote(local: MeasurementLogEntry, remote: MeasurementLogEntryJson) {
        local.itemKey = remote.itemKey
        local.ingKey = remote.ingKey
        local.itemName = remote.itemName
        local.itemCategory = remote.itemCategory
        local.itemImageName = remote.itemImageName
        local.containerName = remote.containerName
        local.containerKey = remote.containerKey
        local.measurementProgram = mergeContext.workflow(remote.workflowId)
        local.taskMetaKey = remote.taskMetaKey ?: ""
        // Without a remote value, the workflow's simultaneous-sessions setting decides.
        local.isMultipleOccurrences = remote.isMultipleOccurrences ?: mergeContext.workflow(remote.workflowId).isSimultaneousSessionsAllowed
        local.minimumOccurrences = remote.minimumOccurrences
        local.taskDisplayOrder = remote.taskDisplayOrder

        local.sectionDisplayOrder = remote.sectionDisplayOrder
        local.categoryKey = remote.categoryKey
        local.sectionKey = remote.sectionKey
        // A null remote flag keeps whatever isRequired value the new object already holds.
        remote.isRequired?.let {
            local.isRequired = it
        }

        dayLog?.let {
            local.setDayLog(it, true)
        }

        measurementLog?.let {
            local.setMeasurementLog(it)
        }

        local.lastUpdatedDate = remote.updatedDate
        // Sessions are merged after all entry fields and parent links are set, so the session
        // merger works on the filled entry.
        MeasurementSessionMerger(mergeContext, local).merge(local.measurementSessions, remote.sessions)
    }

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    override fun resolveConflicts(local: MeasurementLogEntry, remote: MeasurementLogEntryJson, remoteNewer: Boolean) {
        logResolvingConflict("MLE Key=${local.itemName} Program=${local.measurementProgram.type} " +
                "Remote UpdatedDate=${remote.updatedDate}, " +
                "Local UpdatedDate=${local.lastUpdatedDate}")
        if (remoteNewer) {
            local.lastUpdatedDate = remote.updatedDate
        }
        MeasurementSessionMerger(mergeContext, local).merge(local.measurementSessions, remote.sessions)
    }

    companion object {
        /**
         * Builds the dash-joined key from the stored fields. The time interval part is empty when
         * the entry has no measurement log.
         */
        fun key(mle: MeasurementLogEntry) =
            "${mle.itemKey}-${mle.containerKey}-${mle.taskMetaKey}-${mle.measurementProgram.key}-${mle.measurementLog?.timeInterval?.key ?: ""}"
    }
}
