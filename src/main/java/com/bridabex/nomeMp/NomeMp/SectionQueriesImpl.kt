/*
 * Writes and reads checklist sections. insert upserts a whole section row and notifies live
 * queries, and selectSection fetches one section by id. The id and checklistId pass through the
 * section adapter both when written and when read.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Section
import com.bridabex.nomeMp.data.SectionQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SectionQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SectionQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(section: Section) {
    driver.execute(1119666654, """INSERT OR REPLACE INTO section VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(1, database.sectionAdapter.idAdapter.encode(section.id))
      bindString(2, section.key)
      bindString(3, section.storeNumber)
      bindString(4, section.name)
      // checklistId is required, unlike displayOrder, and is read back with !!.
      bindString(5, database.sectionAdapter.checklistIdAdapter.encode(section.checklistId))
      // A null displayOrder is stored as NULL and read back as a null Int.
      bindLong(6, section.displayOrder?.toLong())
      bindLong(7, if (section.isRemoved) 1L else 0L)
    }
    notifyQueries(1119666654) { database.liveQueries() }
  }

  /**
   * Returns the section even when isRemoved is 1, because the query filters only on id.
   */
  override fun selectSection(id: EntityId): Query<Section> =
    BoundQuery(queries, driver, 1814113156, """SELECT * FROM section WHERE id = ?""", 1, "Section.sq:selectSection", {
      bindString(1, database.sectionAdapter.idAdapter.encode(id))
    }, { cursor ->
    Section(
      database.sectionAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.sectionAdapter.checklistIdAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)?.toInt(),
      cursor.getLong(6)!! == 1L
    )
  })
}
