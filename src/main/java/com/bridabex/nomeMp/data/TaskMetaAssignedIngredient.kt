/*
 * Assigns an ingredient to a task meta for one store, with a removal flag; the Adapter turns both
 * id columns into stored text and back.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the taskMetaAssignedIngredient table.
 */
data class TaskMetaAssignedIngredient(
  val key: String,
  val storeNumber: String,
  val taskMetaId: EntityId,
  val ingredientId: EntityId,
  val isRemoved: Boolean,
) {
  class Adapter(
    val taskMetaIdAdapter: ColumnAdapter<EntityId, String>,
    val ingredientIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
