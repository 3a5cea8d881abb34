/*
 * Response holding a status string, with results decoded as null when absent.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncFreeUsersQueryResponse(
    private val status: String,
    val results: SyncFreeUsersResults? = null
)
