/*
 * Holds one section of a checklist as stored; its Adapter carries the column adapters that turn
 * the id and checklist id into stored text and back.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the section table.
 */
data class Section(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val checklistId: EntityId,
  val displayOrder: Int?,
  val isRemoved: Boolean,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val checklistIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
