/*
 * Reads temp sessions and their per-day settings for a store from the local database, and applies
 * enable/disable edits to those days. Each read wraps one generated query and returns its rows as
 * a list. enableDisableTempSessions picks its path from Dependencies.isNomeLoginMode. Outside
 * login mode it writes locally straight away; in login mode it sends the edits to the API first
 * and writes locally only after a Succeeded status. Both paths write through the private helper.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.EnableDisableTempSessionsRequest
import com.bridabex.nomeMp.api.NomeApiStatus
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.db.database
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import result.ApiResult

object TempingSessionsUseCase {
    
    fun getTempSessions(storeNumber: String) : List<TempSession> {
        return database.tempSessionQueries.selectTempSessions(storeNumber).executeAsList()
    }

    fun getTempSessionsForDay(storeNumber: String, dayOfWeek: Int) : List<TempSession> {
        return database.tempSessionQueries.selectTempSessionsPerDay(storeNumber, dayOfWeek).executeAsList()
    }

    fun getTempSessionsDays(storeNumber: String) : List<TempSessionDays> {
        return database.tempSessionDaysQueries.selectTempSessionDays(storeNumber).executeAsList()
    }

    fun loadTempSessionsWithTasks(storeNumber: String) : List<TempSession> {
        return database.tempSessionQueries.selectSessionsOfTaskRecurrences(storeNumber).executeAsList()
    }

    fun getAllActiveTempSessions(storeNumber: String) : List<TempSession> {
        return database.tempSessionQueries.selectAllActivableTempSessions(storeNumber).executeAsList()
    }

    /**
     * True when the query returns at least one row; the session is looked up by an EntityId built
     * from the key and the store number.
     */
    fun isSessionEnabledInDay(storeNumber: String, sessionKey: String, dayOfWeek: Int) : Boolean {
        return database.tempSessionDaysQueries.selectEnabledSessionDayForSessionInDay(
            EntityId(sessionKey, storeNumber), dayOfWeek).executeAsList().isNotEmpty()
    }

    // Stores the edited days locally; edits not confirmed by the API also flag the store settings for saving.
    private fun EnableDisableTempSessions(editedDays: List<TempSessionDays>, storeNumber: String, fromApi: Boolean) {
        // Each day is updated on its own, matched by session id and day of week; an empty list
        // writes nothing.
        editedDays.forEach { day ->
            database.tempSessionDaysQueries.updateDay(
                day.isEnabled, day.tempSessionId, day.dayOfWeek)
        }
        if (!fromApi) {
            Dependencies.saveStoreSettingsNeeded("Modified time Intervals for Store: $storeNumber")
        }
    }

    suspend fun enableDisableTempSessions(editedTempSessionDays: List<TempSessionDays>, storeNumber: String) : ApiResult<Unit, Unit> = useCaseContext {
        // Outside login mode there is no network call, so the local write always returns Success.
        if (!Dependencies.isNomeLoginMode.value) {
            EnableDisableTempSessions(editedTempSessionDays, storeNumber, false)
            ApiResult.Success(Unit)
        } else {
            val api = Api()
            // The request carries only the key of tempSessionId, not its store part.
            val enableDisableTempSessionsRequest = editedTempSessionDays.map { day ->
                EnableDisableTempSessionsRequest.TempSessionDaysSettings(
                    day.tempSessionId.key,
                    day.dayOfWeek,
                    day.isEnabled
                )
            }
            val enableDisableTempSessionsResponse =
                api.enableDisableTempSessions(enableDisableTempSessionsRequest)
            // A null response or any status other than Succeeded returns Failure and leaves the
            // database unchanged.
            if (enableDisableTempSessionsResponse?.getStatus() == NomeApiStatus.Succeeded) {
                // Passing true skips the store-settings save flag.
                EnableDisableTempSessions(editedTempSessionDays, storeNumber, true)
                ApiResult.Success(Unit)
            } else ApiResult.Failure(Unit)
        }
    }
}
