package com.bridabex.subtemp.realm.pojos.extentions

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

/** The task meta of the entry's task, looked up by its key for the entry's store; null when there is none. */
fun taskMeta(mle: MeasurementLogEntry): TaskMeta? {
    val storeNumber = mle.rootDaylog?.store?.number ?: return null
    return TaskUseCase.loadTaskMetas(storeNumber, setOf(mle.taskMetaKey)).firstOrNull()
}

/** Whether any session of the entry holds an action. */
fun hasActions(mle: MeasurementLogEntry): Boolean = mle.measurementSessions.any { it.actions.isNotEmpty() }

/** The sessions by date (oldest first, or latest first). */
fun sortSessions(sessions: List<MeasurementSession>, latestFirst: Boolean): List<MeasurementSession> {
    val sorted = sessions.sortedBy { it.date }
    return if (latestFirst) sorted.reversed() else sorted
}

/** A daily entry when the day log lists it among its daily entries, else the entry of its measurement log. */
fun MeasurementLogEntry.type(): MeasurementLogEntryType {
    val dayLog = rootDaylog
    return if (dayLog != null && dayLog.dailyMeasurementLogEntries.any { it.id == id }) MeasurementLogEntryType.Daily(dayLog)
    else MeasurementLogEntryType.MeasurementLog(measurementLog)
}
