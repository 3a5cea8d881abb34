/*
 * Builds the store's schedule from its temp sessions and their enabled weekday rows, posts it as
 * JSON to the portal, and turns the outcome into an ApiResult. The local reads run before the try,
 * so only the client creation and the request are caught here. Any error there is logged and gives
 * the same Failure message as a non-2xx status.
 */
package com.bridabex.nomeMp.useCase

import com.bridabex.networking.ZYHttpClients
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.logError
import com.bridabex.nomeMp.utils.logger
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.Serializable
import result.ApiResult

/**
 * Sends the store's schedule (its temp sessions and the weekdays each is on) to the portal, whose
 * dashboard shows what the store is to measure and when.
 */
object UploadDashboardConfigUseCase {

    @Serializable
    class DashboardConfig(val storeNumber: String, val tempSessions: List<Session>) {
        @Serializable
        class Session(val key: String, val title: String, val startTime: String, val endTime: String, val isEnabled: Boolean, val days: List<Int>)
    }

    suspend fun uploadConfig(storeNumber: String): ApiResult<Unit, String> = useCaseContext {
        // Only enabled day rows are kept, so a disabled day never reaches the portal, but every
        // session is sent with its own isEnabled flag.
        val days = TempingSessionsUseCase.getTempSessionsDays(storeNumber).filter { it.isEnabled }
        // Days are matched to a session by key and sorted in ascending order. For example, enabled
        // rows for key "a" with days 5 and 1 give [1, 5], and a session with no enabled rows gets
        // an empty list.
        val config = DashboardConfig(storeNumber, TempingSessionsUseCase.getTempSessions(storeNumber).map { session ->
            DashboardConfig.Session(session.key, session.title, session.startTime, session.endTime, session.isEnabled,
                days.filter { it.tempSessionId.key == session.key }.map { it.dayOfWeek }.sorted())
        })
        try {
            // A new client is built on each call from Dependencies as they are now, so the current
            // server, serial number and token are used.
            val client = ZYHttpClients(
                appEnvironment = Dependencies.appEnvironment,
                serverEnvironment = Dependencies.serverEnvironment,
                authParams = Dependencies.authorizationParams,
                serialNumber = Dependencies.serialNumber,
                logger = logger
            ).portalClient
            val response = client.post("api/v1.0/dashboardConfig") {
                contentType(ContentType.Application.Json)
                setBody(config)
            }
            if (response.status.isSuccess()) ApiResult.Success(Unit) else ApiResult.Failure("Failed to upload the dashboard config.")
        } catch (exception: Throwable) {
            exception.logError()
            ApiResult.Failure("Failed to upload the dashboard config.")
        }
    }
}
