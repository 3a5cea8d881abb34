/*
 * Reads and writes rows of the workflow table through the SqlDriver and exposes the reads as
 * observable Query objects. Each read method wraps a private inner query class whose execute runs
 * the SQL; a mapper then turns each cursor row into a value, decoding columns 0 to 11 in table
 * order through the database's workflow adapters. Each query registers in one of three
 * copy-on-write listener lists. insert and update run their statement and then call notifyQueries
 * with all three lists, so every live workflow query re-runs after a write.
 */
package com.bridabex.nomeMp.NomeMp

import com.squareup.sqldelight.TransacterImpl
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.data.WorkflowQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Notifications are sent to the lists held by database.workflowQueries, so queries registered here
 * are only refreshed when this instance is that same object.
 */
internal class WorkflowQueriesImpl(
  private val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), WorkflowQueries {
  /**
   * Listener list for queries built by selectWorkflowsForStore; copy-on-write so notifyQueries can
   * walk it while queries attach or detach.
   */
  internal val selectWorkflowsForStore: MutableList<Query<*>> = copyOnWriteList()

  internal val workflowForTaskMeta: MutableList<Query<*>> = copyOnWriteList()

  internal val selectWorkflowForId: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Default form that packs the twelve decoded columns into a Workflow in table order.
   */
  public override fun selectWorkflowsForStore(storeNumber: String): Query<Workflow> =
      selectWorkflowsForStore(storeNumber) { id, key, name, storeNumber_, min, max, metaJson, isUnitsSupported, rangeType, isRemoved, rootStepId, inputType ->
    Workflow(
      id,
      key,
      name,
      storeNumber_,
      min,
      max,
      metaJson,
      isUnitsSupported,
      rangeType,
      isRemoved,
      rootStepId,
      inputType
    )
  }

  /**
   * Column decoding: 0 is the id via idAdapter; 1 to 3 use !!, so a NULL there throws; 4 and 5 are
   * REAL narrowed to Float, e.g. 0.1 becomes the nearest float; 7 and 9 are true only for exactly
   * 1, so a stored 2 reads false; 10 is decoded only when not NULL.
   */
  public fun <T : Any> selectWorkflowsForStore(storeNumber: String, mapper:
      (
    id: com.bridabex.delightUtils.EntityId,
    key: String,
    name: String,
    storeNumber: String,
    min: Float?,
    max: Float?,
    metaJson: String?,
    isUnitsSupported: Boolean,
    rangeType: String?,
    isRemoved: Boolean,
    rootStepId: com.bridabex.delightUtils.EntityId?,
    inputType: String?,
  ) -> T): Query<T> = SelectWorkflowsForStoreQuery(storeNumber) { cursor ->
    mapper(
      database.workflowAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getDouble(4)?.toFloat(),
      cursor.getDouble(5)?.toFloat(),
      cursor.getString(6),
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)?.let  { database.workflowAdapter.rootStepIdAdapter.decode(it) },
      cursor.getString(11)
    )
  }

  /**
   * Looks up the workflow that a taskMeta row points to; the id is a taskMeta id, not a workflow
   * id.
   */
  public override fun workflowForTaskMeta(id: EntityId): Query<Workflow> =
      workflowForTaskMeta(id) { id_, key, name, storeNumber, min, max, metaJson, isUnitsSupported, rangeType, isRemoved, rootStepId, inputType ->
    Workflow(
      id_,
      key,
      name,
      storeNumber,
      min,
      max,
      metaJson,
      isUnitsSupported,
      rangeType,
      isRemoved,
      rootStepId,
      inputType
    )
  }

  /**
   * Same column decoding as the store query; the join yields no row when no taskMeta has this id.
   */
  public fun <T : Any> workflowForTaskMeta(id: EntityId, mapper: (
    id: com.bridabex.delightUtils.EntityId,
    key: String,
    name: String,
    storeNumber: String,
    min: Float?,
    max: Float?,
    metaJson: String?,
    isUnitsSupported: Boolean,
    rangeType: String?,
    isRemoved: Boolean,
    rootStepId: com.bridabex.delightUtils.EntityId?,
    inputType: String?,
  ) -> T): Query<T> = WorkflowForTaskMetaQuery(id) { cursor ->
    mapper(
      database.workflowAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getDouble(4)?.toFloat(),
      cursor.getDouble(5)?.toFloat(),
      cursor.getString(6),
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)?.let  { database.workflowAdapter.rootStepIdAdapter.decode(it) },
      cursor.getString(11)
    )
  }

  /**
   * Default form of the lookup by workflow id, returning a Workflow.
   */
  public override fun selectWorkflowForId(id: EntityId): Query<Workflow> =
      selectWorkflowForId(id) { id_, key, name, storeNumber, min, max, metaJson, isUnitsSupported, rangeType, isRemoved, rootStepId, inputType ->
    Workflow(
      id_,
      key,
      name,
      storeNumber,
      min,
      max,
      metaJson,
      isUnitsSupported,
      rangeType,
      isRemoved,
      rootStepId,
      inputType
    )
  }

  public fun <T : Any> selectWorkflowForId(id: EntityId, mapper: (
    id: com.bridabex.delightUtils.EntityId,
    key: String,
    name: String,
    storeNumber: String,
    min: Float?,
    max: Float?,
    metaJson: String?,
    isUnitsSupported: Boolean,
    rangeType: String?,
    isRemoved: Boolean,
    rootStepId: com.bridabex.delightUtils.EntityId?,
    inputType: String?,
  ) -> T): Query<T> = SelectWorkflowForIdQuery(id) { cursor ->
    mapper(
      database.workflowAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getDouble(4)?.toFloat(),
      cursor.getDouble(5)?.toFloat(),
      cursor.getString(6),
      cursor.getLong(7)!! == 1L,
      cursor.getString(8),
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)?.let  { database.workflowAdapter.rootStepIdAdapter.decode(it) },
      cursor.getString(11)
    )
  }

  /**
   * INSERT OR REPLACE replaces any row that clashes on a key or unique constraint instead of
   * failing; VALUES is positional, so bind order must match the table's column order, which the
   * readers also rely on.
   */
  public override fun insert(workflow: Workflow) {
    driver.execute(1615767614, """INSERT OR REPLACE INTO workflow VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 12) {
          bindString(1, database.workflowAdapter.idAdapter.encode(workflow.id))
          bindString(2, workflow.key)
          bindString(3, workflow.name)
          bindString(4, workflow.storeNumber)
          // A null min or max binds SQL NULL, which reads back as null through getDouble.
          bindDouble(5, workflow.min?.toDouble())
          bindDouble(6, workflow.max?.toDouble())
          bindString(7, workflow.metaJson)
          // Booleans are stored as 1 or 0, matching the == 1L test in the readers.
          bindLong(8, if (workflow.isUnitsSupported) 1L else 0L)
          bindString(9, workflow.rangeType)
          bindLong(10, if (workflow.isRemoved) 1L else 0L)
          bindString(11, workflow.rootStepId?.let {
            database.workflowAdapter.rootStepIdAdapter.encode(it)
          })
          bindString(12, workflow.inputType)
        }
    // Re-run every live query that reads from the workflow table
    notifyQueries(1615767614) {
      database.workflowQueries.workflowForTaskMeta +
        database.workflowQueries.selectWorkflowsForStore +
        database.workflowQueries.selectWorkflowForId
    }
  }

  /**
   * Overwrites every listed column, so passing null clears that column; key and storeNumber are
   * left unchanged. If no row has this id nothing changes, but queries are still notified.
   */
  public override fun update(
    name: String,
    inputType: String?,
    min: Float?,
    max: Float?,
    metaJson: String?,
    isUnitsSupported: Boolean,
    isRemoved: Boolean,
    rootStepId: EntityId?,
    rangeType: String?,
    id: EntityId,
  ) {
    // Bind indices follow the SET order, not the parameter order: id is bound last, at index 10,
    // for the WHERE clause.
    driver.execute(1960713806, """
        |UPDATE workflow
        |SET name = ?, inputType = ?,
        |    min = ?, max = ?, metaJson = ?,
        |    isUnitsSupported = ?,
        |    isRemoved = ?, rootStepId = ?, rangeType = ?
        |WHERE id = ?
        """.trimMargin(), 10) {
          bindString(1, name)
          bindString(2, inputType)
          bindDouble(3, min?.toDouble())
          bindDouble(4, max?.toDouble())
          bindString(5, metaJson)
          bindLong(6, if (isUnitsSupported) 1L else 0L)
          bindLong(7, if (isRemoved) 1L else 0L)
          bindString(8, rootStepId?.let {
            database.workflowAdapter.rootStepIdAdapter.encode(it)
          })
          bindString(9, rangeType)
          // The id is encoded with the same idAdapter that insert used, so the WHERE match
          // compares like with like.
          bindString(10, database.workflowAdapter.idAdapter.encode(id))
        }
    // Refreshes all three workflow query lists, including the taskMeta join, since a changed row
    // may appear in any of them.
    notifyQueries(1960713806) {
      database.workflowQueries.workflowForTaskMeta +
        database.workflowQueries.selectWorkflowsForStore +
        database.workflowQueries.selectWorkflowForId
    }
  }

  /**
   * Holds storeNumber and runs its SELECT anew each time execute is called, so a re-run after
   * notification sees current data.
   */
  private inner class SelectWorkflowsForStoreQuery<out T : Any>(
    public val storeNumber: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectWorkflowsForStore, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1686575563,
        """SELECT * FROM workflow
          |WHERE storeNumber =?""".trimMargin(),
        1) {
          bindString(1, storeNumber)
        }

    public override fun toString(): String = "Workflow.sq:selectWorkflowsForStore"
  }

  private inner class WorkflowForTaskMetaQuery<out T : Any>(
    public val id: EntityId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(workflowForTaskMeta, mapper) {
    /**
     * Returns workflow columns only, in table order, so the shared column indices 0 to 11 still
     * apply.
     */
    public override fun execute(): SqlCursor = driver.executeQuery(-1735828881,
        """SELECT workflow.* FROM workflow
          |INNER JOIN taskMeta
          |ON workflow.id = taskMeta.workflowId
          |WHERE taskMeta.id = ?""".trimMargin(),
        1) {
          // Encoded with taskMetaAdapter rather than workflowAdapter because the value is compared
          // with taskMeta.id.
          bindString(1, database.taskMetaAdapter.idAdapter.encode(id))
        }

    public override fun toString(): String = "Workflow.sq:workflowForTaskMeta"
  }

  /**
   * Filters on the workflow id, encoded with the same idAdapter that insert used.
   */
  private inner class SelectWorkflowForIdQuery<out T : Any>(
    public val id: EntityId,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(selectWorkflowForId, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(1741532740,
        """SELECT * FROM workflow
          |WHERE id = ?""".trimMargin(),
        1) {
          bindString(1, database.workflowAdapter.idAdapter.encode(id))
        }

    public override fun toString(): String = "Workflow.sq:selectWorkflowForId"
  }
}
