/*
 * Inserts temp sessions and reads them back for one store in four ways: all, enabled only,
 * scheduled on a given day, or linked to any task recurrence. Every select orders by displayOrder
 * and maps nine columns with the same positional reader, where column 7 is an Int and column 8 a
 * 1-or-0 flag. An insert notifies live queries under its identifier once the row is written.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TempSessionQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TempSessionQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * INSERT OR REPLACE lets a session that conflicts on a unique key be written again, replacing
   * the stored row.
   */
  override fun insert(tempSession: TempSession) {
    driver.execute(1800880475, """INSERT OR REPLACE INTO tempSession VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
      bindString(1, database.tempSessionAdapter.idAdapter.encode(tempSession.id))
      bindString(2, tempSession.key)
      bindString(3, tempSession.storeNumber)
      bindString(4, tempSession.title)
      bindString(5, tempSession.shortTitle)
      bindString(6, tempSession.startTime)
      bindString(7, tempSession.endTime)
      // displayOrder is stored as Long and read back with toInt; it is the value every select here
      // sorts on.
      bindLong(8, tempSession.displayOrder.toLong())
      bindLong(9, if (tempSession.isEnabled) 1L else 0L)
    }
    notifyQueries(1800880475) { database.liveQueries() }
  }

  /**
   * Returns enabled and disabled sessions of the store alike.
   */
  override fun selectTempSessions(storeNumber: String): Query<TempSession> =
    BoundQuery(queries, driver, 472117071, """SELECT * FROM tempSession WHERE storeNumber = ? ORDER BY displayOrder""", 1, "TempSession.sq:selectTempSessions", {
      bindString(1, storeNumber)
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

  /**
   * Joins each enabled session to its day rows for the given day. Only the session's own isEnabled
   * is checked, not the day row's. With no DISTINCT, a session gets one result row per matching
   * day row.
   */
  override fun selectTempSessionsPerDay(storeNumber: String, dayOfWeek: Int): Query<TempSession> =
    BoundQuery(queries, driver, 143183214, """SELECT tempSession.* FROM tempSession INNER JOIN tempSessionDays AS days ON days.tempSessionId = tempSession.id WHERE tempSession.storeNumber = ? AND days.dayOfWeek = ? AND tempSession.isEnabled = 1 ORDER BY tempSession.displayOrder""", 2, "TempSession.sq:selectTempSessionsPerDay", {
      bindString(1, storeNumber)
      bindLong(2, dayOfWeek.toLong())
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

  /**
   * DISTINCT collapses a session linked to several recurrences into one row, e.g. three links give
   * one result; disabled sessions are included.
   */
  override fun selectSessionsOfTaskRecurrences(storeNumber: String): Query<TempSession> =
    BoundQuery(queries, driver, 358506636, """SELECT DISTINCT tempSession.* FROM tempSession INNER JOIN taskMetaRecurrenceSession AS link ON link.tempSessionId = tempSession.id WHERE tempSession.storeNumber = ? ORDER BY tempSession.displayOrder""", 1, "TempSession.sq:selectSessionsOfTaskRecurrences", {
      bindString(1, storeNumber)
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

  /**
   * Like selectTempSessions, but only rows whose isEnabled is 1; sessions stored with 0 are left
   * out.
   */
  override fun selectAllActivableTempSessions(storeNumber: String): Query<TempSession> =
    BoundQuery(queries, driver, 1189516519, """SELECT * FROM tempSession WHERE storeNumber = ? AND isEnabled = 1 ORDER BY displayOrder""", 1, "TempSession.sq:selectAllActivableTempSessions", {
      bindString(1, storeNumber)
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
