/*
 * Maintains the taskMetaRecurrenceSession link table, which pairs a recurrence id with a temp
 * session id, by deleting and inserting rows; each write then notifies live queries under its own
 * identifier.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TaskMetaRecurrenceSessionQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskMetaRecurrenceSessionQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Removes every link of the recurrence, zero or more rows; the notification runs even when
   * nothing matched.
   */
  override fun deleteForRecurrence(taskMetaRecurrenceId: EntityId) {
    driver.execute(1959126578, """DELETE FROM taskMetaRecurrenceSession WHERE taskMetaRecurrenceId = ?""", 1, {
      bindString(1, database.taskMetaRecurrenceSessionAdapter.taskMetaRecurrenceIdAdapter.encode(taskMetaRecurrenceId))
    })
    notifyQueries(1959126578) { database.liveQueries() }
  }

  override fun insert(taskMetaRecurrenceSession: TaskMetaRecurrenceSession) {
    // Binds the recurrence id first and the session id second, in table column order; a pair that
    // conflicts on a unique key replaces the old row.
    driver.execute(1707569909, """INSERT OR REPLACE INTO taskMetaRecurrenceSession VALUES (?, ?)""", 2) {
      bindString(1, database.taskMetaRecurrenceSessionAdapter.taskMetaRecurrenceIdAdapter.encode(taskMetaRecurrenceSession.taskMetaRecurrenceId))
      bindString(2, database.taskMetaRecurrenceSessionAdapter.tempSessionIdAdapter.encode(taskMetaRecurrenceSession.tempSessionId))
    }
    notifyQueries(1707569909) { database.liveQueries() }
  }
}
