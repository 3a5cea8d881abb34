package com.bridabex.nomeMp.api

import com.bridabex.networking.ZYHttpClients
import com.bridabex.networking.doNotSendAuthorization
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.logError
import com.bridabex.nomeMp.utils.logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable
import result.ApiResult

/**
 * The terminal login service: passwordless login of a registered terminal, and whether a sensor
 * is already linked somewhere. Like Api, every call catches every Throwable.
 */
class GoApi {
    private val httpClient = ZYHttpClients(
        appEnvironment = Dependencies.appEnvironment,
        serverEnvironment = Dependencies.serverEnvironment,
        authParams = Dependencies.authorizationParams,
        serialNumber = Dependencies.serialNumber,
        logger = logger
    ).portalClient

    internal suspend fun login(
        serialNumber: String,
        authenticationKey: String,
    ): ApiResult<LoginStoresResponse, GoApiError<ErrorBody>> =
        try {
            val httpResponse = httpClient.post("api/v1.0/terminal/login") {
                doNotSendAuthorization()
                contentType(ContentType.Application.Json)
                setBody(LoginBodyRequest(serialNumber, authenticationKey))
            }
            ApiResult.Success(httpResponse.body<LoginResponse>().results)
        } catch (exception: ClientRequestException) {
            // A refused login carries its error code in the body
            val body = runCatching { exception.response.body<ErrorBody>() }.getOrDefault(ErrorBody())
            ApiResult.Failure(GoApiError(body))
        } catch (exception: Throwable) {
            exception.logError()
            ApiResult.Failure(GoApiError(ErrorBody()))
        }

    internal suspend fun sensorLinkingStatus(storeNumber: String, sensorEui: String): SensorLinkingStatusResponse? =
        try {
            httpClient.get("api/v1.0/sensors/$sensorEui/linkingStatus") {
                parameter("storeNumber", storeNumber)
            }.body<SensorLinkingStatusResponse>()
        } catch (exception: Throwable) {
            exception.logError()
            null
        }
}

/**
 * A failed call of the login service; message turns its body into the text for the user.
 */
class GoApiError<out B>(private val body: B) {
    fun message(describe: (B) -> String): String = describe(body)
}

@Serializable
data class ErrorBody(val errorCode: Int? = null, val message: String? = null)

/**
 * storeNumber is given only for a store the asking store may know of.
 */
@Serializable
data class SensorLinkingStatusResponse(
    val alreadyLinked: Boolean,
    val equipmentName: String? = null,
    val storeNumber: String? = null,
)
