/*
 * Models a terminal-info reply decoded with kotlinx.serialization.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

/**
 * message and statusCode are private, so callers can read only results and status.
 */
@Serializable
data class TerminalInfoResponseJson(
    private val message: String? = null,
    val results: TerminalInfoResult,
    val status: String,
    private val statusCode: Int? = null
)
