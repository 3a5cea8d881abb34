/*
 * Inserts equipment types, reads one by id or all for a store key, and turns a type on or off.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface EquipmentTypeQueries : Transacter {
  fun insert(equipmentType: EquipmentType)
  fun select(id: EntityId): Query<EquipmentType>
  fun selectForStores(storeKey: String): Query<EquipmentType>
  fun updateEnableDisable(isEnabled: Boolean, id: EntityId)
}
