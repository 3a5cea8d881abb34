/*
 * Writes and reads rows of the category table in the shared database. insert replaces a row and
 * then tells every live query of the database to run again; selectCategory builds a live query
 * that reads one row by its encoded id.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Category
import com.bridabex.nomeMp.data.CategoryQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class CategoryQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), CategoryQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(category: Category) {
    // Values are bound in the table's column order, since the statement names no columns; id is
    // encoded by the same adapter selectCategory uses, so both sides agree on the stored text.
    driver.execute(48580919, """INSERT OR REPLACE INTO category VALUES (?, ?, ?, ?, ?, ?)""", 6) {
      bindString(1, database.categoryAdapter.idAdapter.encode(category.id))
      bindString(2, category.key)
      bindString(3, category.storeNumber)
      bindString(4, category.name)
      bindString(5, category.parentKey)
      // Stored as 1 or 0; on read only 1 counts as removed.
      bindLong(6, if (category.isRemoved) 1L else 0L)
    }
    notifyQueries(48580919) { database.liveQueries() }
  }

  override fun selectCategory(id: EntityId): Query<Category> =
    BoundQuery(queries, driver, 486720152, """SELECT * FROM category WHERE id = ?""", 1, "Category.sq:selectCategory", {
      bindString(1, database.categoryAdapter.idAdapter.encode(id))
    }, { cursor ->
    Category(
      database.categoryAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4),
      cursor.getLong(5)!! == 1L
    )
  })
}
