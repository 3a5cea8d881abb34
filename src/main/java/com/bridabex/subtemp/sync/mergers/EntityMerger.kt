/*
 * Provides the two-way merge shared by the entity mergers: local and remote records are paired by
 * a string key, and matched pairs go to resolveConflicts. Unmatched remotes are created locally
 * unless a newer local deletion exists, and unmatched locals are deleted when a newer remote
 * deletion exists. Subclasses supply the keys, dates and field copying, while deletion records
 * come from the merge context. resultDeletedEntries loses any entry that a merge overrides. Nested
 * mergers call merge from within fill and conflict steps to walk child collections.
 */
package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.interfaces.DeleteRules
import com.bridabex.subtemp.sync.LastModifiedDateTrigger
import com.bridabex.subtemp.utilities.ZYLog
import io.realm.RealmModel
import java.util.Date
import kotlin.math.abs

abstract class EntityMerger<Local, Remote>(
    val mergeContext: MergeContext,
    private val clazz: Class<Local>
) where Local : RealmModel, Local : LastModifiedDateTrigger, Local : DeleteRules {

    abstract fun lastUpdateDateLocal(local: Local): Date

    abstract fun lastUpdateDateRemote(remote: Remote): Date

    abstract fun localKey(local: Local): String

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    abstract fun remoteKey(remote: Remote): String

    abstract fun createLocalFromRemote(remote: Remote): Local?

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    abstract fun fillCreatedLocalFromRemote(local: Local, remote: Remote)

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    abstract fun resolveConflicts(local: Local, remote: Remote, remoteNewer: Boolean)

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    fun merge(local: Local?, remote: Remote?) {
        // A null argument becomes an empty list, so a lone local with no remote falls through to
        // the remote-deletion check.
        merge(listOfNotNull(local), listOfNotNull(remote))
    }

    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    fun merge(locals: List<Local>, remotes: List<Remote>) {
        // With duplicate local keys the last one wins the map and earlier ones are never touched.
        // A second remote with an already matched key is handled as unmatched.
        var localMap = locals.map { localKey(it) to it }.toMap().toMutableMap()
        remotes.forEach {
            val key = remoteKey(it)
            var local = localMap[key]
            if (null != local) {
                // The flag is raised around each merge write and cleared afterwards, so these
                // changes are marked as not to be tracked as local updates.
                local.doNotTrackUpdates = true
                val remoteNewer =
                    isRemoteNewer(lastUpdateDateLocal(local), lastUpdateDateRemote(it))
                resolveConflicts(local, it, remoteNewer)
                localMap.remove(key)
                local.doNotTrackUpdates = false
            } else {
                var locallyDeleted = mergeContext.localDeletedEntries[key]
                if (null != locallyDeleted) {
                    val remoteNewer = isRemoteNewer(locallyDeleted.deletionDate, lastUpdateDateRemote(it))
                    if (remoteNewer) {
                        local = createLocalFromRemote(it)
                        if (null != local) {
                            local.doNotTrackUpdates = true
                            fillCreatedLocalFromRemote(local, it)
                            local.doNotTrackUpdates = false
                            // Recreating the entry overrides the local deletion, so that deletion
                            // is dropped from the deletions to report.
                            mergeContext.resultDeletedEntries.remove(locallyDeleted.key)
                        }
                    } else {
                        // ignore remote entry
                    }
                } else {
                    local = createLocalFromRemote(it)
                    if (null != local) {
                        local.doNotTrackUpdates = true
                        fillCreatedLocalFromRemote(local, it)
                        local.doNotTrackUpdates = false
                    }
                }
            }
        }

        // locals without a remote counterpart: apply remote deletions
        localMap.values.forEach {
            val key = localKey(it)
            var remotelyDeleted = mergeContext.remoteDeletedEntries[key]
            if (null != remotelyDeleted) {
                val remoteNewer = isRemoteNewer(lastUpdateDateLocal(it), remotelyDeleted.deletionDate)
                if (remoteNewer) {
                    delete(it)
                } else {
                    // The local copy is kept because the remote deletion is not more than a second
                    // later than its last update, and that deletion is dropped from the result.
                    mergeContext.resultDeletedEntries.remove(remotelyDeleted.key)
                }
            }
        }
    }

    // Dates less than a second apart count as equal
    fun isRemoteNewer(localDate: Date, remoteDate: Date): Boolean {
        // Example: local 10:00:00.000 against remote 10:00:00.800 differs by 800 ms and gives
        // false, while against 10:00:01.500 it gives true.
        return if (abs(localDate.time - remoteDate.time) < 1000) {
            false
        } else {
            localDate < remoteDate
        }
    }

    fun delete(local: Local) {
        RealmService.getInstance().delete(local)
    }

    fun log(message: String) {
        ZYLog.log("Merger - $message")
    }

    fun logCreating(message: String) {
        ZYLog.log("Merger - Creating $message")
    }

    fun logResolvingConflict(message: String) {
        ZYLog.log("Merger - Resolving conflict $message")
    }
}
