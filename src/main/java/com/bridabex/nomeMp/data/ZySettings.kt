package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.useCase.TimeInterval
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Restores parts of the store settings that the app exported: the monitored equipment with its
 * 360 sensors, and which days each temp session is on.
 */
object ZySettings {
    private val json = Json { ignoreUnknownKeys = true }

    /** An exported equipment with its sensors (read with Gson). */
    data class EquipmentMonitoringConfig(val equipment: Equipment?, val subtemp360: List<Sensor360> = emptyList()) {
        data class Equipment(val descriptionId: String?)
        data class Sensor360(val macAddress: String, val deviceHardwareType: String?, val location: String?)
    }

    @Serializable
    private data class TempSessionDay(val sessionKey: String, val day: Int, val isEnabled: Boolean)

    /** The newer export: a list of {sessionKey, day (0 = Sunday), isEnabled}. */
    fun updateTempSessionDaysFromSettings(tempSessionDays: String, storeNumber: String) {
        json.decodeFromString<List<TempSessionDay>>(tempSessionDays).forEach {
            database.tempSessionDaysQueries.updateDay(it.isEnabled, EntityId(it.sessionKey, storeNumber), it.day)
        }
    }

    /** The older export: the time intervals, each with its enabled days ("1,2,3"). */
    fun updateSessionDaysUsingOldSavedSettings(timeIntervals: String, storeNumber: String) {
        json.decodeFromString<List<TimeInterval>>(timeIntervals).forEach { interval ->
            val days = interval.enabledDays.split(",").mapNotNull { it.trim().toIntOrNull() }.toSet()
            (0..6).forEach { day ->
                database.tempSessionDaysQueries.updateDay(interval.isEnabled && day in days, EntityId(interval.key, storeNumber), day)
            }
        }
    }
}
