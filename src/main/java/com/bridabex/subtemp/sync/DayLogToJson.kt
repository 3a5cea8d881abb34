package com.bridabex.subtemp.sync

import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DeletedEntryDao
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.utilities.Utilities
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The local day log as the JSON that is uploaded (and that the mergers read back on other devices).
 */
object DayLogToJson {

    fun convert(dayLog: DayLog, jsonVersion: String, isManual: Boolean): DayLogJson {
        val timeFormat = SimpleDateFormat("HH:mm:ss", Locale.US)
        return DayLogJson(
            Utilities.getUtilities().getVersionCode(SubWayApplication.getAppContext()),
            dayLog.dailyMeasurementLogEntries.map(::entry),
            dayLog.realDay,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dayLog.realDay),
            DeletedEntryDao(RealmService.getmRealm()).findAll(dayLog.id).map { DeletedEntryJson(it.entityId, it.date) },
            dayLog.timeIntervalsMask,
            isManual.toString(),
            jsonVersion,
            dayLog.measurementLogs.map(::measurementLog),
            dayLog.store.number,
            dayLog.timeSchedule.key,
            dayLog.dayLogNote?.let { DayLogNoteJson(it.id, it.note, it.dayLogId, it.lastUpdatedDate) },
            dayLog.dayLogReviews.map { DayLogReviewJson(it.id, it.userName, it.userKey, it.lastUpdatedDate) },
            dayLog.timeSchedule.timeIntervals.map {
                TimeIntervalJson(it.key, it.title, it.startTime?.let(timeFormat::format), it.endTime?.let(timeFormat::format))
            }
        )
    }

    private fun measurementLog(log: MeasurementLog) = MeasurementLogJson(
        log.id, log.timeInterval.key, log.createdDate, log.username, log.lastUpdatedDate, log.measurementLogEntries.map(::entry)
    )

    private fun entry(entry: MeasurementLogEntry) = MeasurementLogEntryJson(
        entry.id, entry.itemKey, entry.ingKey, entry.itemName, entry.itemCategory, entry.itemImageName,
        entry.containerKey, entry.containerName, entry.measurementProgram.uuid, entry.taskMetaKey,
        entry.isMultipleOccurrences, entry.minimumOccurrences, entry.taskDisplayOrder, entry.sectionDisplayOrder,
        entry.categoryKey, entry.sectionKey, entry.isRequired, entry.lastUpdatedDate, entry.measurementSessions.map(::session)
    )

    private fun session(session: MeasurementSession) = MeasurementSessionJson(
        session.id, session.date, session.lastUpdatedDate, session.cookedAmount, session.chosenItemName, session.actions.map(::action)
    )

    private fun action(action: Action) = ActionJson(
        action.id, action.actionNode?.key ?: "", action.date, action.order, action.methodString, action.userKey, action.userName,
        action.remotePictureUrl, action.floatValue, action.dateValue, action.boolValue, action.textInputValue, action.isNotMeasured
    )
}
