package com.bridabex.subtemp.sync.mergers

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.sync.DeletedEntryJson

/**
 * What the mergers of one day log share: the local day log, the deletions known on each side (by
 * entity key) and the deletions that the merged day log keeps.
 */
class MergeContext(
    val dayLog: DayLog,
    val localDeletedEntries: Map<String, DeletedEntryJson>,
    val remoteDeletedEntries: Map<String, DeletedEntryJson>
) {
    val resultDeletedEntries: MutableMap<String, DeletedEntryJson> =
        (remoteDeletedEntries + localDeletedEntries).toMutableMap()

    /** The local workflow with this id; a remote entry naming an unknown one needs a configuration update. */
    @Throws(DayLogMerger.MergeError.UpdateConfigurationNeeded::class)
    fun workflow(id: String): MeasurementProgram =
        RealmService.getmRealm().where(MeasurementProgram::class.java).equalTo("uuid", id).findFirst()
            ?: throw DayLogMerger.MergeError.UpdateConfigurationNeeded(id)
}
