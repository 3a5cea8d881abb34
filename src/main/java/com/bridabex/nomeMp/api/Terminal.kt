package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class TerminalRegisterRequestBody(
    val serialNumber: String,
    val accountCode: String,
    val locationNumber: String,
    val locationCode: String,
)

@Serializable
data class RegisterDeviceResponseJson(
    val results: JsonElement? = null,
    val status: String = "",
    val message: String? = null,
)

@Serializable
data class UnregisterDeviceResponseJson(
    val results: JsonElement? = null,
    val status: NomeApiStatus = NomeApiStatus.Failed,
    val message: String? = null,
)

/** A registered terminal has a location and says whether its users must sign in; else code says why not. */
@Serializable
data class TerminalInfoResult(
    val locationId: String? = null,
    val noLoginRequired: Boolean? = null,
    val code: Int? = null,
)
