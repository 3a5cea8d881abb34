/*
 * Decodes an account response envelope; every field defaults to null, so absent keys still decode.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
internal data class AccountResponseJson(
    val results: AccountResults? = null,
    val message: String? = null,
    val status: String? = null,
    val statusCode: Int? = null,
)
