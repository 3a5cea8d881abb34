/*
 * Assigns an equipment type to a task meta for one store, with a removal flag; the Adapter turns
 * both id columns into stored text and back.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the taskMetaAssignedEquipmentType table.
 */
data class TaskMetaAssignedEquipmentType(
  val key: String,
  val storeNumber: String,
  val taskMetaId: EntityId,
  val equipmentTypeId: EntityId,
  val isRemoved: Boolean,
) {
  class Adapter(
    val taskMetaIdAdapter: ColumnAdapter<EntityId, String>,
    val equipmentTypeIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
