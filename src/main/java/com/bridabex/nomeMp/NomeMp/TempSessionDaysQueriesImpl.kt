/*
 * Stores, for each temp session and day of week, whether that session is enabled, and reads those
 * rows for a store or for one session and day. Day numbers are written as Long and read back with
 * toInt. Flags are written as 1 or 0 and read as true only for 1.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.TempSessionDaysQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TempSessionDaysQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TempSessionDaysQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * With INSERT OR REPLACE, a row that conflicts on a unique key overwrites the stored flag
   * instead of failing.
   */
  override fun insert(tempSessionDays: TempSessionDays) {
    driver.execute(1864241042, """INSERT OR REPLACE INTO tempSessionDays VALUES (?, ?, ?, ?)""", 4) {
      bindString(1, database.tempSessionDaysAdapter.tempSessionIdAdapter.encode(tempSessionDays.tempSessionId))
      bindLong(2, tempSessionDays.dayOfWeek.toLong())
      bindLong(3, if (tempSessionDays.isEnabled) 1L else 0L)
      bindString(4, tempSessionDays.storeNumber)
    }
    notifyQueries(1864241042) { database.liveQueries() }
  }

  /**
   * Returns every day row of the store, enabled or not, sorted by dayOfWeek; no column may be
   * NULL.
   */
  override fun selectTempSessionDays(storeNumber: String): Query<TempSessionDays> =
    BoundQuery(queries, driver, 1208734980, """SELECT * FROM tempSessionDays WHERE storeNumber = ? ORDER BY dayOfWeek""", 1, "TempSessionDays.sq:selectTempSessionDays", {
      bindString(1, storeNumber)
    }, { cursor ->
    TempSessionDays(
      database.tempSessionDaysAdapter.tempSessionIdAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!
    )
  })

  /**
   * Matches only rows stored with isEnabled = 1, so an empty result means the day row is missing
   * or disabled.
   */
  override fun selectEnabledSessionDayForSessionInDay(tempSessionId: EntityId, dayOfWeek: Int): Query<TempSessionDays> =
    BoundQuery(queries, driver, 1794946648, """SELECT * FROM tempSessionDays WHERE tempSessionId = ? AND dayOfWeek = ? AND isEnabled = 1""", 2, "TempSessionDays.sq:selectEnabledSessionDayForSessionInDay", {
      bindString(1, database.tempSessionDaysAdapter.tempSessionIdAdapter.encode(tempSessionId))
      bindLong(2, dayOfWeek.toLong())
    }, { cursor ->
    TempSessionDays(
      database.tempSessionDaysAdapter.tempSessionIdAdapter.decode(cursor.getString(0)!!),
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!! == 1L,
      cursor.getString(3)!!
    )
  })

  /**
   * Both tempSessionId and dayOfWeek must match; an update that finds no row changes nothing and
   * creates nothing.
   */
  override fun updateDay(isEnabled: Boolean, tempSessionId: EntityId, dayOfWeek: Int) {
    driver.execute(2113079962, """UPDATE tempSessionDays SET isEnabled = ? WHERE tempSessionId = ? AND dayOfWeek = ?""", 3, {
      bindLong(1, if (isEnabled) 1L else 0L)
      bindString(2, database.tempSessionDaysAdapter.tempSessionIdAdapter.encode(tempSessionId))
      bindLong(3, dayOfWeek.toLong())
    })
    notifyQueries(2113079962) { database.liveQueries() }
  }
}
