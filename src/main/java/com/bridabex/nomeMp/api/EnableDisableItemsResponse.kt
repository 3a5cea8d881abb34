/*
 * Serializable response where only results may be absent (null); message, status and both codes
 * are required.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class EnableDisableItemsResponse(
    val results: String? = null,
    val message: String,
    val status: NomeApiStatus,
    val statusCode: Int,
    val errorCode: Int,
)
