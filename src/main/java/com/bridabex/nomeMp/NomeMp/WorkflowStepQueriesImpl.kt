/*
 * Inserts workflow steps and reads the non-removed steps of one workflow. The insert binds
 * fourteen columns by table position, and the reader takes SELECT * back by the same indices. NULL
 * is accepted only in the optional columns: description, inputMethod, min, max, expectedValue and
 * goOpsTimerTemplateKey.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.StepInputMethod
import com.bridabex.nomeMp.data.WorkflowStep
import com.bridabex.nomeMp.data.WorkflowStepQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class WorkflowStepQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), WorkflowStepQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(workflowStep: WorkflowStep) {
    driver.execute(1106235812, """INSERT OR REPLACE INTO workflowStep VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 14) {
      bindString(1, database.workflowStepAdapter.idAdapter.encode(workflowStep.id))
      bindString(2, workflowStep.key)
      bindString(3, workflowStep.storeNumber)
      bindString(4, database.workflowStepAdapter.workflowIdAdapter.encode(workflowStep.workflowId))
      bindString(5, workflowStep.title)
      bindString(6, workflowStep.description)
      bindString(7, workflowStep.inputType)
      // A null inputMethod binds SQL NULL without calling the adapter; the reader likewise decodes
      // only a non-null string.
      bindString(8, workflowStep.inputMethod?.let { database.workflowStepAdapter.inputMethodAdapter.encode(it) })
      // min and max are written as Double and read back with toFloat; Float to Double is exact, so
      // 0.1f reads back as 0.1f.
      bindDouble(9, workflowStep.min?.toDouble())
      bindDouble(10, workflowStep.max?.toDouble())
      bindString(11, workflowStep.expectedValue)
      bindLong(12, if (workflowStep.isRemoved) 1L else 0L)
      // timeToComplete is stored as Long and narrowed back with toInt when read.
      bindLong(13, workflowStep.timeToComplete.toLong())
      bindString(14, workflowStep.goOpsTimerTemplateKey)
    }
    notifyQueries(1106235812) { database.liveQueries() }
  }

  /**
   * Rows with isRemoved = 1 are skipped: a step written with isRemoved true stays in the table but
   * is not returned here.
   */
  override fun selectForWorkflow(workflowId: EntityId): Query<WorkflowStep> =
    BoundQuery(queries, driver, 1898360129, """SELECT * FROM workflowStep WHERE workflowId = ? AND isRemoved = 0""", 1, "WorkflowStep.sq:selectForWorkflow", {
      bindString(1, database.workflowStepAdapter.workflowIdAdapter.encode(workflowId))
    }, { cursor ->
    WorkflowStep(
      database.workflowStepAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      database.workflowStepAdapter.workflowIdAdapter.decode(cursor.getString(3)!!),
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getString(6)!!,
      cursor.getString(7)?.let { database.workflowStepAdapter.inputMethodAdapter.decode(it) },
      cursor.getDouble(8)?.toFloat(),
      cursor.getDouble(9)?.toFloat(),
      cursor.getString(10),
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!!.toInt(),
      cursor.getString(13)
    )
  })
}
