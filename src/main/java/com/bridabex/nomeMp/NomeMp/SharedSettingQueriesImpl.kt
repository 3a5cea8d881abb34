/*
 * Stores named settings per store with creation and update times, and reads one setting back by
 * store number and name. Both timestamps pass through the sharedSetting adapter into integer
 * columns; everything else is plain text.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.nomeMp.data.SharedSetting
import com.bridabex.nomeMp.data.SharedSettingQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant

internal class SharedSettingQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SharedSettingQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Upserts one setting. A row that clashes on the table's key is replaced, so writing a setting
   * again overwrites value_ and both dates.
   */
  override fun insert(sharedSetting: SharedSetting) {
    driver.execute(1806853284, """INSERT OR REPLACE INTO sharedSetting VALUES (?, ?, ?, ?, ?, ?)""", 6) {
      bindString(1, sharedSetting.key)
      bindString(2, sharedSetting.storeNumber)
      bindString(3, sharedSetting.name)
      // value_ may be null and reads back as null.
      bindString(4, sharedSetting.value_)
      // Both dates are bound with bindLong, so each adapter must encode to a Long; on read it
      // decodes from getLong.
      bindLong(5, database.sharedSettingAdapter.createdDateAdapter.encode(sharedSetting.createdDate))
      bindLong(6, database.sharedSettingAdapter.updatedDateAdapter.encode(sharedSetting.updatedDate))
    }
    notifyQueries(1806853284) { database.liveQueries() }
  }

  /**
   * Filters only on store number and name; if several rows share both, all of them are returned.
   */
  override fun selectSetting(storeNumber: String, name: String): Query<SharedSetting> =
    BoundQuery(queries, driver, 218729833, """SELECT * FROM sharedSetting WHERE storeNumber = ? AND name = ?""", 2, "SharedSetting.sq:selectSetting", {
      bindString(1, storeNumber)
      bindString(2, name)
    }, { cursor ->
    SharedSetting(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      database.sharedSettingAdapter.createdDateAdapter.decode(cursor.getLong(4)!!),
      database.sharedSettingAdapter.updatedDateAdapter.decode(cursor.getLong(5)!!)
    )
  })
}
