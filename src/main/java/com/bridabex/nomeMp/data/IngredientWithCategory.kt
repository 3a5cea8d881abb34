package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId

/**
 * A ingredient row with the columns its query joins in.
 */
data class IngredientWithCategory(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val categoryId: EntityId?,
  val isEnabled: Boolean,
  val imageName: String?,
  val zyIngKey: String?,
  val recognitionLabelId: EntityId?,
  val isRemoved: Boolean,
  val categoryName: String?,
)
