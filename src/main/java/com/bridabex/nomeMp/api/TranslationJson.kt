/*
 * Carries a translation record through kotlinx.serialization; no field has a default, so all five
 * are required when decoding.
 */
package com.bridabex.nomeMp.api

import kotlinx.serialization.Serializable

@Serializable
data class TranslationJson(
    val key: String,
    val entity: String,
    val field: String,
    val values: Map<String, String>,
    val isRemoved: Boolean
)
