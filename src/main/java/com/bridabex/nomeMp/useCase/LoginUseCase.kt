/*
 * Turns terminal, login, device registration, account verification and location calls into results
 * that hold either a typed success or a message string for the user. Each private suspend helper
 * calls an Api or GoApi method, checks the response status and result code, and maps the response
 * to ApiResult.Success or ApiResult.Failure with a fixed or server-supplied message. The public
 * callback methods launch those helpers on a new MainScope and pass the result to the completion.
 * switchLocation and unregisterDevice are suspend functions run through useCaseContext.
 * fetchTerminalInfo and performLogin also write shared state into NomeMpSettings and Dependencies.
 */
package com.bridabex.nomeMp.useCase

import result.ApiResult
import com.soywiz.krypto.sha256
import com.bridabex.localization.getLocalized
import com.bridabex.networking.AuthToken
import com.bridabex.nomeMp.api.AccountResults
import com.bridabex.nomeMp.api.Api
import com.bridabex.nomeMp.api.GoApi
import com.bridabex.nomeMp.api.LoginStoresResponse
import com.bridabex.nomeMp.api.NomeApiStatus
import com.bridabex.nomeMp.data.NomeMpSettings
import com.bridabex.nomeMp.utils.Dependencies
import com.bridabex.subtemp.utils.coroutines.useCaseContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object LoginUseCase {
    private const val NO_LOGIN_KEY = "NO_LOGIN_KEY_PLACEHOLDER"
    /**
     * These codes are compared with results.code in terminal info and account verification
     * responses, and they decide which message the caller receives.
     */
    private const val TERMINAL_DOES_NOT_EXIST_CODE = 204
    private const val TERMINAL_NOT_ASSIGNED_TO_LOCATION_CODE = 205
    private const val TERMINAL_NOT_ASSIGNED_TO_LOCATION_ACOUNT_CODE = 1000

    /**
     * A terminal counts as registered only when status is "succeeded" and noLoginRequired is
     * non-null. In that case locationId is stored and nomeLoginRequired becomes the inverse of the
     * flag, so noLoginRequired = true gives nomeLoginRequired = false. An unregistered or
     * unassigned terminal is returned as a Success holding a typed variant with a message, not as
     * a Failure.
     */
    private suspend fun fetchTerminalInfo(): ApiResult<TerminalInfoResponse, String> {
        val result = Api().terminalInfo()
        return when (result) {
            is ApiResult.Success -> {
                val info = result.obj
                if (info.status == "succeeded" && info.results.noLoginRequired != null) {
                    NomeMpSettings.locationId = info.results.locationId
                    NomeMpSettings.nomeLoginRequired = !info.results.noLoginRequired

                    ApiResult.Success(TerminalInfoResponse.TerminalRegistered)
                } else {
                    // locationId is cleared before the code is inspected, so it ends up null on
                    // every non-registered path, including unknown codes.
                    NomeMpSettings.locationId = null
                    when (info.results.code) {
                        TERMINAL_DOES_NOT_EXIST_CODE -> {
                            ApiResult.Success(TerminalInfoResponse.TerminalNotRegistered("Terminal not recognized. Please contact support."))
                        }
                        TERMINAL_NOT_ASSIGNED_TO_LOCATION_CODE -> {
                            ApiResult.Success(TerminalInfoResponse.TerminalNoLocation("Invalid location code provided."))
                        }
                        else -> {
                            // Any other code, for example 206, becomes a Failure, and only this
                            // message is passed through getLocalized.
                            ApiResult.Failure("Failed to fetch terminal info.".getLocalized())
                        }
                    }
                }
            }
            is ApiResult.Failure -> {
                // A failed API call is replaced with a fixed string, and the original error is not
                // passed on.
                ApiResult.Failure("Get Terminal Info Failed")
            }
        }
    }

    /**
     * The serial number is sent along with its hash. On success, login mode is switched on and
     * both tokens are stored before the response is returned unchanged.
     */
    private suspend fun performLogin(
        serialNumber: String
    ): ApiResult<LoginStoresResponse, String> {
        // Upper-case hex SHA-256 of the serial number followed by the no-login key
        val hash = (serialNumber + NO_LOGIN_KEY).encodeToByteArray().sha256().hexUpper

        val result = GoApi().login(serialNumber, hash)
        return when (result) {
            is ApiResult.Success -> {
                val info = result.obj
                // Login mode and tokens change only on the success branch, so a failed login
                // leaves the earlier mode and tokens as they were.
                Dependencies.isNomeLoginMode.value = true
                Dependencies.authorizationParams.nomeToken =
                    AuthToken(info.nomeToken, info.nomeRefreshToken)
                ApiResult.Success(info)
            }
            is ApiResult.Failure -> {
                // The text is built from the error body's errorCode: 1200 gives invalid
                // credentials, 1209 gives no terminal access, and any other code gives the generic
                // sign-in message.
                val error = result.error.message { body ->
                    when (body.errorCode) {
                        1200 -> {
                            "Invalid Credentials.".getLocalized()
                        }
                        1209 -> {
                            "User has no terminal access."
                        }
                        else -> {
                            "Unable to sign in.".getLocalized()
                        }
                    }
                }
                ApiResult.Failure(error)
            }
        }
    }

    /**
     * Success needs both a non-null results object and status "succeeded". Otherwise the server
     * message is used if present, with "Error Registering Device" as the fallback. A failed call
     * always returns the fallback text.
     */
    private suspend fun registerDeviceSuspend(
        serialNumber: String,
        accountCode: String,
        locationNumber: String,
        locationCode: String
    ): ApiResult<Unit, String> =
        when (val result = Api().registerDevice(serialNumber, accountCode, locationNumber, locationCode)) {
            is ApiResult.Success -> {
                if (result.obj.results != null) {
                    if (result.obj.status == "succeeded") {
                        ApiResult.Success(Unit)
                    } else {
                        ApiResult.Failure(result.obj.message ?: "Error Registering Device")
                    }
                } else {
                    ApiResult.Failure(result.obj.message ?: "Error Registering Device")
                }
            }
            is ApiResult.Failure -> {
                ApiResult.Failure("Error Registering Device")
            }
        }

    private suspend fun verifyAccountCodeSuspend(
        accountCode: String
    ): ApiResult<AccountResults, String> =
        when (val result = Api().verifyAccountCode(accountCode)) {
            is ApiResult.Success -> {
                // There are three outcomes. If results is present and the status succeeded, the
                // account results are returned. If results is present without success, code 1000
                // gives the no-matching-account message. If results is missing, the server message
                // or the fallback is used.
                if (result.obj.results != null && result.obj.status == "succeeded") {
                    ApiResult.Success(result.obj.results)
                } else if (result.obj.results != null) {
                    when (result.obj.results.code) {
                        TERMINAL_NOT_ASSIGNED_TO_LOCATION_ACOUNT_CODE -> {
                            ApiResult.Failure("The account code did not match an existing account. Please confirm the code entered and try again")
                        }
                        else -> {
                            ApiResult.Failure(result.obj.message ?: "Error verifying account")
                        }
                    }
                } else {
                    ApiResult.Failure(result.obj.message ?: "Error verifying account")
                }
            }
            is ApiResult.Failure -> {
                ApiResult.Failure("Error verifying account")
            }
        }

    /**
     * Each call creates its own MainScope, so the helper and the completion both run on the main
     * dispatcher.
     */
    fun getTerminalInfo(completion: (ApiResult<TerminalInfoResponse, String>) -> Unit) {
        MainScope().launch { completion(fetchTerminalInfo()) }
    }

    fun login(serialNumber: String, completion: (ApiResult<LoginStoresResponse, String>) -> Unit) {
        MainScope().launch { completion(performLogin(serialNumber)) }
    }

    fun registerDevice(
        serialNumber: String,
        accountCode: String,
        locationNumber: String,
        locationCode: String,
        completion: (ApiResult<Unit, String>) -> Unit
    ) {
        MainScope().launch {
            completion(registerDeviceSuspend(serialNumber, accountCode, locationNumber, locationCode))
        }
    }

    /**
     * The Api result is returned as it is, with no message mapping, inside useCaseContext.
     */
    suspend fun switchLocation(
        newLocationNumber: String
    ): ApiResult<Unit, String> =
        useCaseContext {
            Api().switchLocation(newLocationNumber)
        }

    suspend fun unregisterDevice(): ApiResult<Unit, String> =
        useCaseContext {
            when (val result = Api().unregisterDevice()) {
                is ApiResult.Success -> {
                    if (result.obj.results != null) {
                        // This check compares against NomeApiStatus.Succeeded, while the other
                        // status checks compare against the string "succeeded".
                        if (result.obj.status == NomeApiStatus.Succeeded) {
                            ApiResult.Success(Unit)
                        } else {
                            ApiResult.Failure(result.obj.message ?: "Failed to unregister your device")
                        }
                    } else {
                        ApiResult.Failure(result.obj.message ?: "Failed to unregister your device")
                    }
                }
                is ApiResult.Failure -> ApiResult.Failure("Failed to unregister your device")
            }
        }

    /**
     * This follows the same launch-and-complete pattern as registerDevice, with the message
     * mapping done in verifyAccountCodeSuspend.
     */
    fun verifyAccountCode(accountCode: String, completion: (ApiResult<AccountResults, String>) -> Unit) {
        MainScope().launch { completion(verifyAccountCodeSuspend(accountCode)) }
    }
}
