package com.bridabex.subtemp.realm.pojos

import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.realm.pojos.extentions.MeasurementLogEntryType

/**
 * One row of the temp log: the entries of one task (item, container and task meta) in each time
 * interval of the day, or one daily entry, with the task's checklist.
 *
 * @property measurementLogEntries lined up with the day's time intervals, null where an interval
 * has no entry; a daily row holds its one entry.
 */
class RowEntry(
    val checklist: Checklist,
    val taskMeta: TaskMeta?,
    val type: MeasurementLogEntryType,
    val measurementLogEntries: List<MeasurementLogEntry?>,
) {
    val anyMeasurementLogEntry: MeasurementLogEntry get() = measurementLogEntries.firstNotNullOf { it }
    val itemCategory: String get() = anyMeasurementLogEntry.itemCategory ?: ""
    val itemKey: String? get() = anyMeasurementLogEntry.itemKey
    val containerKey: String? get() = anyMeasurementLogEntry.containerKey
    val fullName: String get() = anyMeasurementLogEntry.fullName
    val itemImageName: String get() = anyMeasurementLogEntry.itemImageName ?: ""
    val measurementProgram: MeasurementProgram get() = anyMeasurementLogEntry.measurementProgram

    companion object {
        /**
         * The rows of a day log: its measurement logs' entries grouped by task across
         * [timeIntervals], then its daily entries. Entries whose task or checklist is unknown are
         * left out.
         */
        fun of(dayLog: DayLog, timeIntervals: List<TimeInterval>): List<RowEntry> {
            val entries = dayLog.measurementLogs.flatMap { log -> log.measurementLogEntries.map { log.timeInterval?.uuid to it } }
            val daily = dayLog.dailyMeasurementLogEntries.toList()
            val taskMetas = TaskUseCase.loadTaskMetas(
                dayLog.store.number,
                (entries.map { it.second } + daily).map { it.taskMetaKey }.toSet()
            ).associateBy { it.key }
            val checklists = TaskUseCase.loadChecklists(taskMetas.values.map { it.checkListId }.toSet()).associateBy { it.id }
            val rows = entries.groupBy { (_, mle) -> "${mle.itemKey} ${mle.containerKey} ${mle.taskMetaKey}" }.values.mapNotNull { group ->
                val mle = group.first().second
                val taskMeta = taskMetas[mle.taskMetaKey] ?: return@mapNotNull null
                val checklist = checklists[taskMeta.checkListId] ?: return@mapNotNull null
                val byInterval = timeIntervals.map { interval -> group.firstOrNull { it.first == interval.uuid }?.second }
                // Entries of intervals that are not shown give no row.
                if (byInterval.all { it == null }) return@mapNotNull null
                RowEntry(checklist, taskMeta, MeasurementLogEntryType.MeasurementLog(mle.measurementLog), byInterval)
            }
            return rows + daily.mapNotNull { mle ->
                val taskMeta = taskMetas[mle.taskMetaKey] ?: return@mapNotNull null
                val checklist = checklists[taskMeta.checkListId] ?: return@mapNotNull null
                RowEntry(checklist, taskMeta, MeasurementLogEntryType.Daily(dayLog), listOf(mle))
            }
        }
    }
}
