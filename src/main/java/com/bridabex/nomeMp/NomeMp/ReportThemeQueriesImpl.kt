/*
 * Stores a report theme, made of a logo URL and six colour strings, keyed by store id, and reads
 * it back. No adapters are involved: every value is bound and read as plain text.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.nomeMp.data.ReportTheme
import com.bridabex.nomeMp.data.ReportThemeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class ReportThemeQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), ReportThemeQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Upserts the theme. Whether a second insert for the same storeId replaces the first depends on
   * the table's key, which INSERT OR REPLACE uses to detect the clash.
   */
  override fun insert(reportTheme: ReportTheme) {
    driver.execute(1194903534, """INSERT OR REPLACE INTO reportTheme VALUES (?, ?, ?, ?, ?, ?, ?, ?)""", 8) {
      // storeId goes first because VALUES fills the columns by position.
      bindString(1, reportTheme.storeId)
      bindString(2, reportTheme.logoImageURL)
      bindString(3, reportTheme.htmlcolor_1)
      bindString(4, reportTheme.htmlcolor_2)
      bindString(5, reportTheme.htmlcolor_3)
      bindString(6, reportTheme.htmlcolor_4)
      bindString(7, reportTheme.htmlcolor_5)
      bindString(8, reportTheme.htmlcolor_6)
    }
    notifyQueries(1194903534) { database.liveQueries() }
  }

  /**
   * All eight columns are read with !!, so a row with any NULL, such as a missing sixth colour,
   * throws while mapping instead of giving a partial theme.
   */
  override fun selectForStore(storeId: String): Query<ReportTheme> =
    BoundQuery(queries, driver, 566030057, """SELECT * FROM reportTheme WHERE storeId = ?""", 1, "ReportTheme.sq:selectForStore", {
      bindString(1, storeId)
    }, { cursor ->
    ReportTheme(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!
    )
  })
}
