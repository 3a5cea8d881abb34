/*
 * Writes and reads rows of the taskMetaRecurrence table through an SqlDriver, and finds the
 * tempSession rows linked to given recurrences through taskMetaRecurrenceSession. Each read builds
 * a query from SQL, a binder and a cursor mapper. Each write runs its statement at once and then
 * calls notifyQueries with the same identifier. Inserts bind by table column position and selects
 * read SELECT * by index, so both rely on one column order.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceQueries
import com.bridabex.nomeMp.data.TempSession
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TaskMetaRecurrenceQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskMetaRecurrenceQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(taskMetaRecurrence: TaskMetaRecurrence) {
    // With INSERT OR REPLACE, a row that conflicts on a unique key replaces the stored one instead
    // of failing.
    driver.execute(377413427, """INSERT OR REPLACE INTO taskMetaRecurrence VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(1, database.taskMetaRecurrenceAdapter.idAdapter.encode(taskMetaRecurrence.id))
      bindString(2, taskMetaRecurrence.key)
      bindString(3, taskMetaRecurrence.storeNumber)
      bindString(4, taskMetaRecurrence.cronExpression)
      bindString(5, database.taskMetaRecurrenceAdapter.taskMetaIdAdapter.encode(taskMetaRecurrence.taskMetaId))
      bindLong(6, if (taskMetaRecurrence.isMultipleOccurrences) 1L else 0L)
      // A null minimumOccurrences binds SQL NULL; a present value is widened to Long and read back
      // with toInt.
      bindLong(7, taskMetaRecurrence.minimumOccurrences?.toLong())
    }
    // Inside a TransacterImpl transaction the notification waits until commit; outside one,
    // listeners hear of the change at once.
    notifyQueries(377413427) { database.liveQueries() }
  }

  /**
   * Columns 0 to 6 are read in table order, and only column 6 may be NULL; any other NULL throws
   * at the !!. A stored 2 in column 5 reads as false, since only 1 counts as true.
   */
  override fun select(id: EntityId): Query<TaskMetaRecurrence> =
    BoundQuery(queries, driver, 655184246, """SELECT * FROM taskMetaRecurrence WHERE id = ?""", 1, "TaskMetaRecurrence.sq:select", {
      bindString(1, database.taskMetaRecurrenceAdapter.idAdapter.encode(id))
    }, { cursor ->
    TaskMetaRecurrence(
      database.taskMetaRecurrenceAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.taskMetaRecurrenceAdapter.taskMetaIdAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)?.toInt()
    )
  })

  override fun schedulesForTaskMeta(taskMetaId: EntityId): Query<TaskMetaRecurrence> =
    BoundQuery(queries, driver, 506373553, """SELECT * FROM taskMetaRecurrence WHERE taskMetaId = ?""", 1, "TaskMetaRecurrence.sq:schedulesForTaskMeta", {
      bindString(1, database.taskMetaRecurrenceAdapter.taskMetaIdAdapter.encode(taskMetaId))
    }, { cursor ->
    TaskMetaRecurrence(
      database.taskMetaRecurrenceAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.taskMetaRecurrenceAdapter.taskMetaIdAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getLong(6)?.toInt()
    )
  })

  override fun tempSessionsForSchedules(schedulesIds: Collection<EntityId>): Query<TempSession> {
    // Builds one placeholder per id: for three ids the IN list has three placeholders, bound below
    // at indices 1, 2 and 3.
    val schedulesIdsIndexes = createArguments(count = schedulesIds.size)
    // The identifier is null because the SQL text changes with the id count. DISTINCT returns a
    // session once even when it is linked to several of the given schedules, e.g. session S linked
    // to A and B, queried with [A, B].
    return BoundQuery(queries, driver, null, """SELECT DISTINCT tempSession.* FROM tempSession INNER JOIN taskMetaRecurrenceSession AS link ON link.tempSessionId = tempSession.id WHERE link.taskMetaRecurrenceId IN $schedulesIdsIndexes ORDER BY tempSession.displayOrder""", schedulesIds.size, "TaskMetaRecurrence.sq:tempSessionsForSchedules", {
      schedulesIds.forEachIndexed { index, schedulesIds_ -> bindString(index + 1, database.taskMetaRecurrenceAdapter.idAdapter.encode(schedulesIds_)) }
    }, { cursor ->
    TempSession(
      database.tempSessionAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!! == 1L
    )
  })
  }

  /**
   * Changes only the three schedule fields; key, storeNumber and taskMetaId keep their values. If
   * no row has the id, nothing changes, but queries are still notified.
   */
  override fun update(cronExpression: String, isMultipleOccurrences: Boolean, minimumOccurrences: Int?, id: EntityId) {
    driver.execute(722359619, """UPDATE taskMetaRecurrence SET cronExpression = ?, isMultipleOccurrences = ?, minimumOccurrences = ? WHERE id = ?""", 4, {
      bindString(1, cronExpression)
      bindLong(2, if (isMultipleOccurrences) 1L else 0L)
      bindLong(3, minimumOccurrences?.toLong())
      bindString(4, database.taskMetaRecurrenceAdapter.idAdapter.encode(id))
    })
    notifyQueries(722359619) { database.liveQueries() }
  }
}
