/*
 * An equipment row linked to its type through equipmentTypeId and scoped by storeKey; uniqueKey is
 * kept beside key.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the equipment table.
 */
data class Equipment(
  val id: EntityId,
  val key: String,
  val storeKey: String,
  val name: String,
  val uniqueKey: String,
  val equipmentTypeId: EntityId,
  val syncStatus: Int,
) {
  /**
   * Both adapters turn EntityId into text and back.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val equipmentTypeIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
