/*
 * Serializable response wrapping SyncQueryTempResults with message, status, statusCode and
 * errorCode; no field has a default, so decoding fails if any is absent.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncQueryTempResponse(
    val results: SyncQueryTempResults,
    val message: String,
    val status: String,
    val statusCode: Int,
    val errorCode: Int
)
