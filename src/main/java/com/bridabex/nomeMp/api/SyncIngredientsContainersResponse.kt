/*
 * Serializable sync response combining Results with message, status, status code and error code.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncIngredientsContainersResponse(
    val results: Results,
    val message: String,
    val status: NomeApiStatus,
    val statusCode: Int,
    val errorCode: Int,
)
