/*
 * Keeps recognition labels per store. insert upserts one label and notifies live queries, and
 * selectForStore returns the store's non-removed labels. Ingredients point at these rows through
 * recognitionLabelId, which IngredientQueriesImpl encodes with its own adapter.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.RecognitionLabel
import com.bridabex.nomeMp.data.RecognitionLabelQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class RecognitionLabelQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), RecognitionLabelQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Five values fill the columns in table order. isRemoved is stored as 1 or 0, so re-inserting a
   * label with the flag set hides it from selectForStore whenever the insert replaces that same
   * row.
   */
  override fun insert(recognitionLabel: RecognitionLabel) {
    driver.execute(96221814, """INSERT OR REPLACE INTO recognitionLabel VALUES (?, ?, ?, ?, ?)""", 5) {
      bindString(1, database.recognitionLabelAdapter.idAdapter.encode(recognitionLabel.id))
      bindString(2, recognitionLabel.labelKey)
      bindString(3, recognitionLabel.storeNumber)
      bindString(4, recognitionLabel.recognitionGroup)
      bindLong(5, if (recognitionLabel.isRemoved) 1L else 0L)
    }
    notifyQueries(96221814) { database.liveQueries() }
  }

  /**
   * recognitionGroup is the only column read as nullable; a NULL labelKey or storeNumber throws
   * during mapping. No ordering is requested.
   */
  override fun selectForStore(storeNumber: String): Query<RecognitionLabel> =
    BoundQuery(queries, driver, 1795774833, """SELECT * FROM recognitionLabel WHERE storeNumber = ? AND isRemoved = 0""", 1, "RecognitionLabel.sq:selectForStore", {
      bindString(1, storeNumber)
    }, { cursor ->
    RecognitionLabel(
      database.recognitionLabelAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3),
      cursor.getLong(4)!! == 1L
    )
  })
}
