/*
 * Lists the equipment of a store joined with its type columns, or the equipment tied to one task
 * meta.
 */
package com.bridabex.nomeMp.data.views

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EquipmentWithTypeQueries : Transacter {
  fun select(storeKey: String): Query<EquipmentWithType>
  fun selectForTaskMeta(taskMetaId: EntityId): Query<EquipmentWithType>
}
