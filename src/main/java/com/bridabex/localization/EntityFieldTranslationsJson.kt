/*
 * One serialized field translation with a value per language; the JSON name "key" maps to
 * tableKey.
 */
package com.bridabex.localization

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("ConstructorParameterNaming")
@Serializable
data class EntityFieldTranslationsJson(
  @SerialName("key") val tableKey: String,
  val entity: String,
  val field: String,
  val values: Map<String, String>,
  val isRemoved: Boolean,
)
