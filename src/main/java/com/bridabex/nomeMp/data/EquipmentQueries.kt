/*
 * Inserts, deletes and renames equipment, and lists the units of one equipment type.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EquipmentQueries : Transacter {
  fun insert(equipment: Equipment)
  fun deleteEquipment(id: EntityId)
  fun selectForEquipmentType(equipmentTypeId: EntityId): Query<Equipment>
  /**
   * Unlike the container rename, this takes no timestamp.
   */
  fun updateName(name: String, id: EntityId)
}
