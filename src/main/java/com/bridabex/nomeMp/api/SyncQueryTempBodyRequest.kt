/*
 * Serializable request body; epochDate defaults to "0", while includeRemaining has no default and
 * must be passed.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class SyncQueryTempBodyRequest(
    val epochDate: String = "0",
    val includeRemaining: Boolean
)
