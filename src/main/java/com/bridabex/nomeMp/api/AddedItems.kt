/*
 * Serializable added-item record; itemKey and name are private yet still serialized.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class AddedItems(
    val key: String,
    private val itemKey: String,
    private val name: String
)
