/*
 * Request body of two string fields; kotlinx serialization still encodes them even though they are
 * private.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncFreeUsersDownloadRequestBody(
    private val storeKey: String,
    private val epochDate: String
)
