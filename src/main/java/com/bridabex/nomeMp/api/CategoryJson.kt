/*
 * Serializable category record; parentKey is nullable, so a category may have no parent.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class CategoryJson(
    val key: String,
    val name: String,
    val parentKey: String?,
    val isRemoved: Boolean
)
