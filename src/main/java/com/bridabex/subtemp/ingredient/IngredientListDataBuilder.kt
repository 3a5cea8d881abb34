package com.bridabex.subtemp.ingredient

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.utilities.MeasurementVariable
import java.io.Serializable

/**
 * Which measurement log entries the item picker lists: the entries of a measurement log and the daily
 * entries of a day log, narrowed by item keys and the main measurement variable. Holds ids only, so it
 * can travel in an Intent.
 */
class IngredientListDataBuilder(store: Store) : Serializable {
    val storeId: Int = store.id
    private var measurementLogId: String? = null
    private var dailyDayLogId: String? = null
    private var itemKeys: ArrayList<String>? = null
    private var variableKey: String? = null

    fun mlesForMeasurementLog(measurementLogId: String?) = apply { this.measurementLogId = measurementLogId }

    fun includeDailyMles(dayLogId: String?) = apply { dailyDayLogId = dayLogId }

    fun filterItemKeys(itemKeys: ArrayList<String>) = apply { this.itemKeys = itemKeys }

    fun filterVariableType(variable: MeasurementVariable?) = apply { variableKey = variable?.toString() }

    fun build(realmService: RealmService = RealmService.getInstance()): List<MeasurementLogEntry> {
        val fromLog = measurementLogId?.let { realmService.findNoCopy("id", it, MeasurementLog::class.java) }
            ?.measurementLogEntries.orEmpty()
        val daily = dailyDayLogId?.let { realmService.findNoCopy("id", it, DayLog::class.java) }
            ?.dailyMeasurementLogEntries.orEmpty()
        return (fromLog + daily)
            .filter { mle -> itemKeys?.contains(mle.itemKey) ?: true }
            .filter { mle -> variableKey == null || mle.measurementProgram?.mainMeasurementVariable?.toString() == variableKey }
    }
}
