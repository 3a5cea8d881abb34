/*
 * Records which equipment types a task meta is assigned to, through a single insert that upserts
 * an assignment row and notifies live queries. EquipmentWithTypeQueriesImpl.selectForTaskMeta and
 * TaskMetaQueriesImpl.selectForEquipmentType read these rows and keep only those with isRemoved 0.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentType
import com.bridabex.nomeMp.data.TaskMetaAssignedEquipmentTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TaskMetaAssignedEquipmentTypeQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskMetaAssignedEquipmentTypeQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * key and storeNumber are plain text. Both ids go through this table's adapters, and the joins
   * compare them with arguments encoded by other adapters, so the encodings must agree.
   */
  override fun insert(taskMetaAssignedEquipmentType: TaskMetaAssignedEquipmentType) {
    driver.execute(813615721, """INSERT OR REPLACE INTO taskMetaAssignedEquipmentType VALUES (?, ?, ?, ?, ?)""", 5) {
      bindString(1, taskMetaAssignedEquipmentType.key)
      bindString(2, taskMetaAssignedEquipmentType.storeNumber)
      bindString(3, database.taskMetaAssignedEquipmentTypeAdapter.taskMetaIdAdapter.encode(taskMetaAssignedEquipmentType.taskMetaId))
      bindString(4, database.taskMetaAssignedEquipmentTypeAdapter.equipmentTypeIdAdapter.encode(taskMetaAssignedEquipmentType.equipmentTypeId))
      // Storing 1 hides the assignment from both joins without deleting the row; this class offers
      // no delete.
      bindLong(5, if (taskMetaAssignedEquipmentType.isRemoved) 1L else 0L)
    }
    notifyQueries(813615721) { database.liveQueries() }
  }
}
