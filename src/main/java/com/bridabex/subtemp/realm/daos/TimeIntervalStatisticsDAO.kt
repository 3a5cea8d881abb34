/*
 * Creates TimeIntervalStatistics records and reads a day log's records back in interval order.
 * create gets a fresh object keyed by a random UUID from RealmService and copies each argument
 * onto it, while statsForDayLog queries the constructor's Realm.
 */
package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.TimeIntervalStatistics
import io.realm.Realm
import java.util.Date
import java.util.UUID

/**
 * This class handles and query all time interval statistics information.
 */
class TimeIntervalStatisticsDAO(realm: Realm) : BaseDAO<TimeIntervalStatistics, String>(realm) {

    /**
     * Nullable arguments are stored as given, so a null order or count stays null on the record;
     * inRange is written to inRangeItems.
     */
    fun create(
        dayLogId: String,
        dailyStatistics: Boolean,
        timeIntervalOrder: Int?,
        startedDate: Date?,
        totalItems: Int,
        measuredItems: Int,
        inRange: Int,
        userName: String,
        requiredTasks: Int?,
        completedTasks: Int?,
        manualMeasuredItems: Int?,
        totalRequiredMeasurements: Int?,
        inRangeRequiredMeasurements: Int?,
        allCompletedTasks: Int?,
        missedTasks: Int?,
        missedRequiredTasks: Int?,
        completedRequiredMeasurements: Int?,
        completedMeasurements: Int?
    ) : TimeIntervalStatistics {

        // A random UUID string serves as the id, so repeated calls with identical arguments
        // produce separate records rather than updating one.
        val statsObject = RealmService.getInstance().createObject(TimeIntervalStatistics::class.java,UUID.randomUUID().toString()) as TimeIntervalStatistics
        statsObject.dayLogId = dayLogId
        statsObject.dailyStatistics = dailyStatistics
        statsObject.timeIntervalOrder = timeIntervalOrder
        statsObject.startedDate = startedDate
        statsObject.totalItems = totalItems
        statsObject.measuredItems = measuredItems
        statsObject.inRangeItems = inRange
        statsObject.userName = userName
        statsObject.requiredTasks = requiredTasks
        statsObject.completedTasks = completedTasks
        statsObject.manualMeasuredItems = manualMeasuredItems
        statsObject.totalRequiredMeasurements = totalRequiredMeasurements
        statsObject.inRangeRequiredMeasurements = inRangeRequiredMeasurements
        statsObject.allCompletedTasks = allCompletedTasks
        statsObject.missedTasks = missedTasks
        statsObject.missedRequiredTasks = missedRequiredTasks
        statsObject.completedRequiredMeasurements = completedRequiredMeasurements
        statsObject.completedMeasurements = completedMeasurements

        return statsObject
    }

    /**
     * sortedBy copies the matches into a new list ordered by timeIntervalOrder ascending, with
     * records whose order is null placed first; for orders 2, null, 0 the result is null, 0, 2.
     */
    fun statsForDayLog(dayLogId: String): List<TimeIntervalStatistics> {
        val query = realm.where(TimeIntervalStatistics::class.java)
        val results = query.equalTo("dayLogId", dayLogId).findAll()
        return results.sortedBy { it.timeIntervalOrder }
    }
}
