/*
 * Offers only an insert for assignments of equipment types to task metas.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaAssignedEquipmentTypeQueries : Transacter {
  fun insert(taskMetaAssignedEquipmentType: TaskMetaAssignedEquipmentType)
}
