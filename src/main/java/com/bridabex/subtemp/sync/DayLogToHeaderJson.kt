package com.bridabex.subtemp.sync

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.DailyMeasureStatisticsDAO
import com.bridabex.subtemp.realm.daos.TimeIntervalStatisticsDAO
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.DailyMeasureStatistics
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.TimeIntervalStatistics
import java.util.Date

/**
 * The header uploaded with a day log: its counters per time interval and for the day's daily
 * entries, which devices that only fetch the header show for a remote day log.
 */
object DayLogToHeaderJson {

    data class MeasureStatsJson(
        val timeIntervalOrder: Int,
        val startedDate: Date?,
        val totalItems: Int,
        val measuredItems: Int,
        val inRangeItems: Int,
        val userName: String
    )

    data class DailyMeasureStatsJson(
        val totalMeasurements: Int,
        val inRangeMeasurements: Int,
        val measuredItems: Int,
        val totalItems: Int
    )

    data class HeaderJson(
        val storeNumber: String,
        val day: Date,
        val jsonVersion: Int,
        val measureStats: List<MeasureStatsJson>,
        val dailyMeasureStats: DailyMeasureStatsJson
    )

    private fun List<MeasurementLogEntry>.inRange() = count { it.lastMeasurementSession?.isInRange == true }

    fun convertHeaderFromLocalData(dayLog: DayLog, jsonVersion: Int): HeaderJson {
        val startTimes = DayLogManager.measurementLogStartTimes(dayLog)
        val logs = dayLog.measurementLogs.associateBy { it.timeInterval.key }
        val measureStats = dayLog.timeSchedule.timeIntervals.sortedBy { it.order }.map { interval ->
            val counts = DayLogManager.statisticsItemsCount(dayLog, interval)
            val log = logs[interval.key]
            MeasureStatsJson(interval.order, startTimes[interval.key], counts.allItemsCount, counts.measuredItems,
                log?.measurementLogEntries?.inRange() ?: 0, log?.username ?: "")
        }
        val daily = dayLog.dailyMeasurementLogEntries
        val dailyStats = DailyMeasureStatsJson(
            DayLogManager.getDailyMeasurementSessions(dayLog), daily.inRange(),
            daily.count { it.measurementSessions.isNotEmpty() }, daily.size
        )
        return HeaderJson(dayLog.store.number, dayLog.realDay, jsonVersion, measureStats, dailyStats)
    }

    /** Replaces the day log's cached counters (run inside a write transaction). */
    fun updateLocalCachedStatsFromRemoteHeader(dayLog: DayLog, measureStats: List<MeasureStatsJson>, dailyMeasureStats: DailyMeasureStatsJson) {
        val realm = RealmService.getmRealm()
        realm.where(TimeIntervalStatistics::class.java).equalTo("dayLogId", dayLog.id).findAll().deleteAllFromRealm()
        realm.where(DailyMeasureStatistics::class.java).equalTo("dayLogId", dayLog.id).findAll().deleteAllFromRealm()
        val intervalDao = TimeIntervalStatisticsDAO(realm)
        measureStats.forEach {
            intervalDao.create(dayLog.id, false, it.timeIntervalOrder, it.startedDate, it.totalItems, it.measuredItems, it.inRangeItems,
                it.userName, null, null, null, null, null, null, null, null, null, null)
        }
        DailyMeasureStatisticsDAO(realm).create(dayLog.id, true, dailyMeasureStats.totalMeasurements, dailyMeasureStats.inRangeMeasurements,
            dailyMeasureStats.measuredItems, dailyMeasureStats.totalItems, null, null, null, null, null, null, null, null, null, null)
    }
}
