/*
 * Wraps the portal HTTP client, built from the shared Dependencies, into one suspend function per
 * server endpoint: equipment units and sensors, equipment types, ingredients, temperature
 * sessions, sync, task recurrences and terminal registration. Each function builds its request,
 * attaches a JSON body where it has one, decodes the reply into a response type and turns it into
 * a value the caller can test without try/catch. Every function catches any Throwable, logs it and
 * returns either null or an ApiResult Failure with a fixed message, so network, HTTP and decoding
 * errors never escape. Where a reply carries a status field, only a success status becomes
 * Success. Two sync queries also return the reply's ETag alongside the body. The class holds no
 * state except the client, which is created once per Api instance.
 */
package com.bridabex.nomeMp.api

import com.bridabex.networking.ZYHttpClients
import com.bridabex.networking.doNotSendAuthorization
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.nomeMp.utils.logError
import com.bridabex.nomeMp.utils.logInfo
import com.bridabex.nomeMp.utils.logger
import io.ktor.client.call.body
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.http.etag
import result.ApiResult
import result.ApiResult.Failure
import result.ApiResult.Success

class Api {
    /**
     * Built once when Api is constructed, from the environment, authorization parameters and
     * serial number held in Dependencies. Every method below sends its request through this
     * portalClient.
     */
    private val httpClient = ZYHttpClients(
        appEnvironment = Dependencies.appEnvironment,
        serverEnvironment = Dependencies.serverEnvironment,
        authParams = Dependencies.authorizationParams,
        serialNumber = Dependencies.serialNumber,
        logger = logger
    ).portalClient

    /**
     * Returns the decoded reply, or null when sending or decoding throws. No status field is
     * checked here, so the caller must inspect the returned response itself.
     */
    internal suspend fun postEquipmentUnit(
        equipmentUnitBody: EquipmentUnitBody?,
    ): EquipmentUnitResponse? =
        try {
            val httpResponse = httpClient.post("api/v1.0/equipmentTypeUnit") {
                contentType(ContentType.Application.Json)
                setBody(equipmentUnitBody)
            }
            httpResponse.body<EquipmentUnitResponse>()
        } catch (exception: Throwable) {
            exception.logError()
            null
        }

    internal suspend fun getEquipmentTypes(): ApiResult<List<EquipmentTypeResponse>, String> =
        try {
            val httpResponse = httpClient.get("api/v1/equipmentType") {
                contentType(ContentType.Application.Json)
            }
            // The list arrives wrapped in EquipmentTypesResponse, and only its results are passed
            // on, only when status is Succeeded. A non-success status and a thrown error produce
            // the same message, so the caller cannot tell them apart.
            val response = httpResponse.body<EquipmentTypesResponse>()
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(response.results)
                else -> Failure("Failed to load equipment types.")
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to load equipment types.")
        }

    internal suspend fun deleteEquipmentUnit(equipmentTypeUnitKey: String): ApiResult<Unit, String> =
        try {
            // The key is placed directly into the path as given.
            val httpResponse = httpClient.delete("api/v1.0/equipmentTypeUnit/$equipmentTypeUnitKey")
            val response = httpResponse.body<DeleteEquipmentUnitResponse>()
            // A non-success reply passes the server's own message to the caller. The fixed text is
            // used only when the call throws.
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(Unit)
                else -> Failure(response.message)
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to delete equipment unit.")
        }

    internal suspend fun editEquipmentUnit(
        editEquipmentUnitBody: EditEquipmentUnitBody?,
        equipmentUnitKey: String,
    ): ApiResult<Unit, String> =
        try {
            val httpResponse = httpClient.put("api/v1.0/equipmentTypeUnit/$equipmentUnitKey") {
                contentType(ContentType.Application.Json)
                setBody(editEquipmentUnitBody)
            }
            // The body is read once as text so that both decodes below can work on the same
            // string. If the failure-shape decode throws, the catch turns that into the fixed edit
            // error.
            val responseText = httpResponse.bodyAsText()

            val response = decode(responseText, EditEquipmentUnitGeneralResponse.serializer())
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(Unit)
                else -> {
                    // On failure the same body is decoded again to read the error message
                    val editEquipmentUnitResponse = decode(responseText, EditEquipmentUnitFailureResponse.serializer())
                    Failure(editEquipmentUnitResponse.message)
                }
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to edit equipment unit.")
        }

    /**
     * Wraps the list in EnableDisableTempSessionsRequest and patches timeFrames. Like
     * postEquipmentUnit, it returns the raw reply or null and leaves any status check to the
     * caller.
     */
    internal suspend fun enableDisableTempSessions(
        tempSessionDaysSettings: List<EnableDisableTempSessionsRequest.TempSessionDaysSettings>,
    ): EnableDisableTempSessionsResponse? =
        try {
            val request = EnableDisableTempSessionsRequest(tempSessionDaysSettings)
            val httpResponse = httpClient.patch("api/v1/timeFrames") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            httpResponse.body<EnableDisableTempSessionsResponse>()
        } catch (exception: Throwable) {
            exception.logError()
            null
        }

    internal suspend fun enableDisableIngredients(
        request: EnableDisableIngredientsRequest?,
    ): ApiResult<Unit, String> =
        try {
            val httpResponse = httpClient.patch("api/v1.0/ingredientinfo") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // Ingredient and equipment toggles decode the same EnableDisableItemsResponse shape.
            // Only status is read, and the rest of a successful body is discarded.
            val response = httpResponse.body<EnableDisableItemsResponse>()
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(Unit)
                else -> Failure("Failed to send enable/disable ingredients.")
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to send enable/disable ingredients.")
        }

    internal suspend fun enableDisableEquipment(request: EnableDisableEquipmentRequest?): ApiResult<Unit, String> =
        try {
            val httpResponse = httpClient.patch("api/v1.0/equipmentType") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val response = httpResponse.body<EnableDisableItemsResponse>()
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(Unit)
                else -> Failure("Failed to enable/disable equipment.")
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to enable/disable equipment.")
        }

    /**
     * Returns the ETag together with the decoded settings so the caller can keep both. A null
     * result means the call failed, while a null ETag inside the pair only means the reply had no
     * ETag header.
     */
    internal suspend fun syncQuerySetting(
        epochDate: String
    ): Pair<String?, SyncQuerySettingsResponse>? =
        try {
            // epochDate passes through unchanged as the first field, and the two true flags are
            // the same on every call.
            val request = SyncQuerySettingsBodyRequest(epochDate , true, true)
            val httpResponse = httpClient.post("api/v2.0/sync/querysetting") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // The ETag is read from the response headers before the body is decoded, and its value
            // is logged at info level.
            val etag = httpResponse.etag()
            logInfo("etag $etag")
            val response = httpResponse.body<SyncQuerySettingsResponse>()
            etag to response
        } catch (exception: Throwable) {
            exception.logError()
            null
        }

    internal suspend fun syncQueryTemp(
        epochDate: String
    ): Pair<String?, SyncQueryTempResponse>? =
        try {
            // Follows the same flow as syncQuerySetting, except the request carries one fixed true
            // flag instead of two.
            val request = SyncQueryTempBodyRequest(epochDate, true)
            val httpResponse = httpClient.post("api/v2.0/sync/querytemp") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val etag = httpResponse.etag()
            logInfo("etag $etag")
            val response = httpResponse.body<SyncQueryTempResponse>()
            etag to response
        } catch (exception: Throwable) {
            exception.logError()
            null
        }

    internal suspend fun sendSuccessSync(
        failedToSync: Boolean
    ): ApiResult<Unit, String> =
        try {
            httpClient.post("api/v1.0/sync/successsync") {
                contentType(ContentType.Application.Json)
                headers {
                    // failedToSync is sent as the header text "true" or "false"; the request has
                    // no body.
                    headers["failedToSync"] = failedToSync.toString()
                }
            }
            // Success only means that post returned without throwing. Neither the status nor the
            // body of the reply is examined here.
            Success(Unit)
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to send success sync.")
        }

    internal suspend fun syncIngredientsContainers(
        request: SyncIngredientsContainersRequest?
    ): ApiResult<SyncIngredientsContainersResponse, String> =
        try {
            val httpResponse = httpClient.put("api/v1.0/ingredientinfo") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            // On success the whole response is handed to the caller, not a results field taken
            // from it.
            val response = httpResponse.body<SyncIngredientsContainersResponse>()
            when (response.status) {
                NomeApiStatus.Succeeded -> Success(
                    response
                )
                else -> Failure("Error Syncing Ingredients Containers")
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Error Syncing Ingredients Containers")
        }

    internal suspend fun postEquipmentUnitSensor(
        equipmentUnitSensorBody: EquipmentUnitSensorBody,
    ): EquipmentUnitSensorResponse? =
        try {
            // Builds a fresh EquipmentUnitSensorBody from the argument's unit key, sensor EUI and
            // sensor type, and sends that new instance rather than the argument itself.
            val equipmentUnitSensorRequest = EquipmentUnitSensorBody(
                equipmentUnitSensorBody.equipmentTypeUnitKey,
                equipmentUnitSensorBody.sensorEui,
                equipmentUnitSensorBody.sensorType
            )
            val httpResponse = httpClient.post("api/v1.0/equipmentTypeUnitSensor") {
                contentType(ContentType.Application.Json)
                setBody(equipmentUnitSensorRequest)
            }
            httpResponse.body<EquipmentUnitSensorResponse>()
        } catch (exception: Throwable) {
            exception.logError()
            null
        }

    internal suspend fun deleteEquipmentUnitSensor(
        sensorKey: String
    ): ApiResult<Unit, String> =
        try {
            val httpResponse = httpClient.delete("api/v1.0/equipmentTypeUnitSensor/$sensorKey")
            val response = httpResponse.body<DeleteEquipmentUnitSensorResponse>()
            // status is matched against the literal text "succeeded", so the comparison is exact
            // and case-sensitive. Any other value forwards the server's message.
            when (response.status) {
                "succeeded" -> Success(Unit)
                else -> Failure(response.message)
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to unlink sensor")
        }

    internal suspend fun updateTaskRecurrences(
        request: UpdateTaskRecurrencesRequest?,
    ): ApiResult<UpdateTaskRecurrencesResult, String> =
        try {
            val httpResponse = httpClient.put("api/v1.0/task/rescheduleRecurrence") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }
            val response = httpResponse.body<UpdateTaskRecurrencesResponse>()
            when (response.status) {
                // On a Succeeded status the caller receives response.results, of type
                // UpdateTaskRecurrencesResult, rather than the whole response.
                NomeApiStatus.Succeeded -> Success(response.results)
                else -> Failure("Failed to save changes to the server.")
            }
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Failed to save changes to the server.")
        }

    internal suspend fun registerDevice(
        serialNumber: String,
        accountCode: String,
        locationNumber: String,
        locationCode: String,
    ): ApiResult<RegisterDeviceResponseJson, String> =
        try {
            // This post has no path argument. The URL is set inside the block, and the request is
            // marked with doNotSendAuthorization.
            val httpResponse = httpClient.post {
                doNotSendAuthorization()
                url("/api/v1.0/terminal/register")
                val body = TerminalRegisterRequestBody(serialNumber, accountCode, locationNumber, locationCode)
                contentType(ContentType.Application.Json)
                setBody(body)
            }
            // The whole decoded body is returned as Success. No status field is checked, so any
            // reply that decodes counts as success.
            val response = httpResponse.body<RegisterDeviceResponseJson>()
            Success(response)
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Error Registering Device")
        }

    internal suspend fun unregisterDevice(): ApiResult<UnregisterDeviceResponseJson, String> =
        try {
            val httpResponse = httpClient.post("/api/v1.0/terminal/unregister") {
                contentType(ContentType.Application.Json)
            }
            val response = httpResponse.body<UnregisterDeviceResponseJson>()
            Success(response)
        } catch (e: ClientRequestException) {
            if(e.response.status == HttpStatusCode.Unauthorized) {
                println("httpResponse Unregister ${e.response.status}")
            }
            logError("Unauthorized exception!! ")
             Failure("Error UnRegistering Device")
        } catch (exception: Throwable) {
            logError("Error UnRegistering Device")
            Failure("Error UnRegistering Device")
        }

    internal suspend fun terminalInfo(): ApiResult<TerminalInfoResponseJson, String> =
        try {
            val httpResponse = httpClient.get("/api/v1.0/terminal") {
                // Like registerDevice and verifyAccountCode, this request calls
                // doNotSendAuthorization.
                doNotSendAuthorization()
            }
            val response = httpResponse.body<TerminalInfoResponseJson>()
            Success(response)
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Terminal Info Error")
        }

    internal suspend fun verifyAccountCode(accountCode: String): ApiResult<AccountResponseJson, String> =
        try {
            val httpResponse = httpClient.get {
                doNotSendAuthorization()
                url("/api/v1.0/account")
                contentType(ContentType.Application.Json)
                headers {
                    // The account code is sent as the "code" header on a GET with no body. A
                    // failure returns the same text as terminalInfo.
                    headers["code"] = accountCode
                }
            }
            val response = httpResponse.body<AccountResponseJson>()
            Success(response)
        } catch (exception: Throwable) {
            exception.logError()
            Failure("Terminal Info Error")
        }

    internal suspend fun switchLocation(
        locationNumber: String
    ): ApiResult<Unit, String> =
        try {
            // locationNumber is sent in a "storeNumber" header. The reply is not read, so Success
            // means only that post did not throw.
            httpClient.post("api/v1/terminal/switchLocation") {
                headers {
                    headers["storeNumber"] = locationNumber
                }            }
            Success(Unit)
        } catch (exception: Throwable) {
            // Only the exception's message is logged here, not the exception object, unlike most
            // methods above.
            logError("Error Switching Location: " + exception.message)
            Failure("Error Switching Location")
        }

}
