/*
 * Inserts transitions between two steps of a workflow and reads the non-removed transitions of one
 * workflow. The transition id, its workflow id and both step ids each go through their own adapter
 * on write and on read. Insert and reader share one positional order over eight columns.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.WorkflowTransition
import com.bridabex.nomeMp.data.WorkflowTransitionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class WorkflowTransitionQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), WorkflowTransitionQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(workflowTransition: WorkflowTransition) {
    // INSERT OR REPLACE overwrites a stored row that conflicts on a unique key, so inserting a
    // changed transition again replaces it.
    driver.execute(1680267821, """INSERT OR REPLACE INTO workflowTransition VALUES (?, ?, ?, ?, ?, ?, ?, ?)""", 8) {
      bindString(1, database.workflowTransitionAdapter.idAdapter.encode(workflowTransition.id))
      bindString(2, workflowTransition.key)
      bindString(3, workflowTransition.storeNumber)
      bindString(4, database.workflowTransitionAdapter.workflowIdAdapter.encode(workflowTransition.workflowId))
      bindString(5, database.workflowTransitionAdapter.fromStepIdAdapter.encode(workflowTransition.fromStepId))
      bindString(6, database.workflowTransitionAdapter.toStepIdAdapter.encode(workflowTransition.toStepId))
      // expressionJson is the only nullable column; the reader takes it without !!, while a NULL
      // in any other column throws.
      bindString(7, workflowTransition.expressionJson)
      bindLong(8, if (workflowTransition.isRemoved) 1L else 0L)
    }
    notifyQueries(1680267821) { database.liveQueries() }
  }

  /**
   * Only rows with isRemoved = 0 come back; there is no ORDER BY, so SQLite decides the row order.
   */
  override fun selectForWorkflow(workflowId: EntityId): Query<WorkflowTransition> =
    BoundQuery(queries, driver, 1103897880, """SELECT * FROM workflowTransition WHERE workflowId = ? AND isRemoved = 0""", 1, "WorkflowTransition.sq:selectForWorkflow", {
      bindString(1, database.workflowTransitionAdapter.workflowIdAdapter.encode(workflowId))
    }, { cursor ->
    WorkflowTransition(
      database.workflowTransitionAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.workflowTransitionAdapter.workflowIdAdapter.decode(cursor.getString(3)!!),
      database.workflowTransitionAdapter.fromStepIdAdapter.decode(cursor.getString(4)!!),
      database.workflowTransitionAdapter.toStepIdAdapter.decode(cursor.getString(5)!!),
      cursor.getString(6),
      cursor.getLong(7)!! == 1L
    )
  })
}
