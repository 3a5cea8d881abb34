/*
 * Stores and lists input types per store. insert upserts a whole row and notifies live queries,
 * and selectForStore returns the store's non-removed rows decoded back into InputType. Only the id
 * goes through an adapter; the other fields are stored as plain text or integers.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.InputType
import com.bridabex.nomeMp.data.InputTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class InputTypeQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), InputTypeQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Eight values fill the columns by position, and a row that clashes with an existing key is
   * replaced.
   */
  override fun insert(inputType: InputType) {
    driver.execute(78314973, """INSERT OR REPLACE INTO inputType VALUES (?, ?, ?, ?, ?, ?, ?, ?)""", 8) {
      bindString(1, database.inputTypeAdapter.idAdapter.encode(inputType.id))
      bindString(2, inputType.key)
      bindString(3, inputType.storeNumber)
      bindString(4, inputType.name)
      bindString(5, inputType.primitiveType)
      bindString(6, inputType.uom)
      // A null decimalPlaces binds NULL and reads back as null; otherwise the Int is widened to
      // Long here and turned back by toInt on read.
      bindLong(7, inputType.decimalPlaces?.toLong())
      bindLong(8, if (inputType.isRemoved) 1L else 0L)
    }
    notifyQueries(78314973) { database.liveQueries() }
  }

  /**
   * primitiveType is read with !!, so a stored NULL there throws while mapping; uom and
   * decimalPlaces may be null.
   */
  override fun selectForStore(storeNumber: String): Query<InputType> =
    BoundQuery(queries, driver, 1678624216, """SELECT * FROM inputType WHERE storeNumber = ? AND isRemoved = 0""", 1, "InputType.sq:selectForStore", {
      bindString(1, storeNumber)
    }, { cursor ->
    InputType(
      database.inputTypeAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5),
      cursor.getLong(6)?.toInt(),
      cursor.getLong(7)!! == 1L
    )
  })
}
