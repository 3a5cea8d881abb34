/*
 * Records which ingredients a task meta is assigned to, through one insert that upserts the link
 * row and notifies live queries. IngredientQueriesImpl.selectIngredientForTaskMeta and
 * TaskMetaQueriesImpl.selectForIngredient join on these rows and skip those with isRemoved set.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredient
import com.bridabex.nomeMp.data.TaskMetaAssignedIngredientQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TaskMetaAssignedIngredientQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskMetaAssignedIngredientQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(taskMetaAssignedIngredient: TaskMetaAssignedIngredient) {
    driver.execute(1961231618, """INSERT OR REPLACE INTO taskMetaAssignedIngredient VALUES (?, ?, ?, ?, ?)""", 5) {
      bindString(1, taskMetaAssignedIngredient.key)
      bindString(2, taskMetaAssignedIngredient.storeNumber)
      // Both ids are encoded through this table's adapters;
      // TaskMetaQueriesImpl.selectForIngredient encodes its argument with this same ingredientId
      // adapter.
      bindString(3, database.taskMetaAssignedIngredientAdapter.taskMetaIdAdapter.encode(taskMetaAssignedIngredient.taskMetaId))
      bindString(4, database.taskMetaAssignedIngredientAdapter.ingredientIdAdapter.encode(taskMetaAssignedIngredient.ingredientId))
      // Storing 1 marks the link as removed, so both joins ignore it while the row stays in the
      // table.
      bindLong(5, if (taskMetaAssignedIngredient.isRemoved) 1L else 0L)
    }
    notifyQueries(1961231618) { database.liveQueries() }
  }
}
