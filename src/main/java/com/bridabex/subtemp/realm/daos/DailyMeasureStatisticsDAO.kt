/*
 * Creates and looks up measurement statistics records tied to a day log. create makes a new Realm
 * object through RealmService under a random UUID key and copies every argument onto it.
 * dailyMeasureStatsForDayLog finds a record by its dayLogId field rather than by the primary key,
 * returning null when none exists.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DailyMeasureStatistics
import io.realm.Realm
import java.util.UUID

class DailyMeasureStatisticsDAO(realm: Realm) : BaseDAO<DailyMeasureStatistics, String>(realm) {

    fun create(
        dayLogId: String, dailyStatistics: Boolean, totalMeasurements: Int?,
        inRangeMeasurements: Int?, measuredItems: Int?, totalItems: Int?,
        requiredTasks: Int?, completedTasks: Int?, totalRequiredMeasurements: Int?,
        manualMeasurements: Int?, inRangeRequiredMeasurements: Int?, allCompletedTasks: Int?,
        missedTasks: Int?, missedRequiredTasks: Int?,
        completedRequiredMeasurements: Int?, completedMeasurements: Int?
    ): DailyMeasureStatistics {
        val id = UUID.randomUUID().toString()
        // A fresh random UUID on each call means calling create twice for one dayLogId stores two
        // records, and the lookup below then returns only the first match.
        val statistics = RealmService.getInstance().createObject<DailyMeasureStatistics>(DailyMeasureStatistics::class.java, id)
        statistics.dayLogId = dayLogId
        statistics.dailyStatistics = dailyStatistics
        // The counts are nullable and stored as given, so a null argument leaves that field null
        // rather than zero.
        statistics.totalMeasurements = totalMeasurements

        statistics.inRangeMeasurements = inRangeMeasurements
        statistics.measuredItems = measuredItems
        statistics.totalItems = totalItems
        statistics.requiredTasks = requiredTasks
        statistics.completedTasks = completedTasks
        statistics.manualMeasurements = manualMeasurements
        statistics.totalRequiredMeasurements = totalRequiredMeasurements

        statistics.inRangeRequiredMeasurements = inRangeRequiredMeasurements
        statistics.allCompletedTasks = allCompletedTasks
        statistics.missedTasks = missedTasks
        statistics.missedRequiredTasks = missedRequiredTasks
        statistics.completedRequiredMeasurements = completedRequiredMeasurements
        statistics.completedMeasurements = completedMeasurements

        return statistics
    }

    fun dailyMeasureStatsForDayLog(dayLogId: String): DailyMeasureStatistics? {
        return realm.where(DailyMeasureStatistics::class.java)
            .equalTo("dayLogId", dayLogId).findFirst()

    }
}
