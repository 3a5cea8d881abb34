/*
 * An ingredient row whose category and recognition label are optional links by EntityId; isEnabled
 * and isRemoved are separate flags.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the ingredient table.
 */
data class Ingredient(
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
) {
  /**
   * categoryIdAdapter and recognitionLabelIdAdapter serve nullable columns, unlike idAdapter.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val categoryIdAdapter: ColumnAdapter<EntityId, String>,
    val recognitionLabelIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
