/*
 * Merges one entry's sessions in two passes. The first pass walks the remote sessions. It updates
 * a matching local session, or creates one unless a newer local deletion stands. The second pass
 * walks local sessions missing from the remote list and deletes those the remote side deleted
 * later. Both passes read the MergeContext deletion maps and remove from resultDeletedEntries each
 * key whose deletion lost, so DayLogMerger does not persist it. fill copies the session fields,
 * then each action by key, attaching actions to the entry's workflow.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.ActionNodeDAO
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.sync.ActionJson
import com.bridabex.subtemp.sync.MeasurementSessionJson
import java.util.Date
import kotlin.math.abs

/**
 * Merges an entry's sessions by id, with the same rules as [EntityMerger]: the remote side wins only
 * when it is newer by at least a second, and deletions on either side are honoured the same way.
 */
class MeasurementSessionMerger(val mergeContext: MergeContext, val entry: MeasurementLogEntry) {

    fun merge(locals: List<MeasurementSession>, remotes: List<MeasurementSessionJson>) {
        val localById = locals.associateBy { it.id }
        remotes.forEach { remote ->
            val local = localById[remote.key]
            if (local != null) {
                // An existing session is overwritten only when the remote is newer; deletion maps
                // are not consulted here. Local 10:00:00.500 against remote 10:00:01.200 is 700 ms
                // apart, so the local session is kept.
                if (isRemoteNewer(local.lastUpdatedDate, remote.lastUpdatedDate)) fill(local, remote)
                return@forEach
            }
            val locallyDeleted = mergeContext.localDeletedEntries[remote.key]
            if (locallyDeleted != null) {
                // A session deleted here comes back only if the remote edit is at least a second
                // after the deletion; its deletion record is then dropped from the result.
                if (!isRemoteNewer(locallyDeleted.deletionDate, remote.lastUpdatedDate)) return@forEach
                mergeContext.resultDeletedEntries.remove(locallyDeleted.key)
            }
            // The remote key becomes the primary key, so the next merge matches this session by
            // id.
            val session = RealmService.getInstance().createObject(MeasurementSession::class.java, remote.key)
            session.measurementLogEntryId = entry.id
            fill(session, remote)
            entry.addMeasurementSession(session)
        }
        // locals without a remote counterpart: apply remote deletions
        locals.filter { local -> remotes.none { it.key == local.id } }.forEach { local ->
            val remotelyDeleted = mergeContext.remoteDeletedEntries[local.id] ?: return@forEach
            // The local session is deleted only when the remote deletion is at least a second
            // newer than its last update; otherwise it survives and the deletion is dropped from
            // the result.
            if (isRemoteNewer(local.lastUpdatedDate, remotelyDeleted.deletionDate)) {
                RealmService.getInstance().delete(local)
            } else {
                mergeContext.resultDeletedEntries.remove(remotelyDeleted.key)
            }
        }
    }

    private fun fill(session: MeasurementSession, remote: MeasurementSessionJson) {
        session.date = remote.date
        session.cookedAmount = remote.cookedAmount
        session.chosenItemName = remote.chosenItemName
        // Actions are matched by id; missing ones are created with the remote key and added to the
        // session, and local actions absent from the remote are left in place.
        val actionById = session.actions.associateBy { it.id }
        remote.actions.forEach { remoteAction ->
            val action = actionById[remoteAction.key]
                ?: RealmService.getInstance().createObject(Action::class.java, remoteAction.key).also { session.addAction(it) }
            fill(action, remoteAction)
        }
        // after the actions, whose adding stamps the session
        session.lastUpdatedDate = remote.lastUpdatedDate
    }

    private fun fill(action: Action, remote: ActionJson) {
        val workflow = entry.measurementProgram
        action.workflow = workflow
        // The node is looked up by the workflow's uuid and the remote node key.
        action.actionNode = ActionNodeDAO(RealmService.getmRealm()).find(workflow.uuid, remote.actionNodeKey)
        action.date = remote.date
        action.order = remote.order
        // Absent remote strings are stored as empty strings and absent flags as false; the picture
        // URL and the float and date values are copied as received.
        action.methodString = remote.methodString ?: ""
        action.userKey = remote.userKey ?: ""
        action.userName = remote.userName ?: ""
        action.remotePictureUrl = remote.remotePictureUrl
        action.floatValue = remote.floatValue
        action.dateValue = remote.dateValue
        action.boolValue = remote.boolValue ?: false
        action.textInputValue = remote.textInputValue ?: ""
        action.notMeasured = remote.notMeasured ?: false
    }

    // Dates less than a second apart count as equal, as in EntityMerger
    private fun isRemoteNewer(localDate: Date, remoteDate: Date): Boolean =
        abs(localDate.time - remoteDate.time) >= 1000 && localDate < remoteDate
}
