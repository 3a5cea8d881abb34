/*
 * Links task metas to checklist sections. insert upserts a link row and notifies live queries, and
 * selectFromTaskMeta finds the section link of one task meta. The row has no id column; its first
 * column is key, and both foreign ids pass through the sectionTaskMeta adapter.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.SectionTaskMeta
import com.bridabex.nomeMp.data.SectionTaskMetaQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class SectionTaskMetaQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SectionTaskMetaQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(sectionTaskMeta: SectionTaskMeta) {
    driver.execute(593299112, """INSERT OR REPLACE INTO sectionTaskMeta VALUES (?, ?, ?, ?, ?, ?)""", 6) {
      // key fills the first column. With no separate id, the table definition decides which column
      // triggers a replacement.
      bindString(1, sectionTaskMeta.key)
      bindString(2, sectionTaskMeta.storeNumber)
      // Both ids are encoded with this table's adapters. selectFromTaskMeta encodes its argument
      // with the same taskMetaId adapter, so lookups compare against the text written here.
      bindString(3, database.sectionTaskMetaAdapter.taskMetaIdAdapter.encode(sectionTaskMeta.taskMetaId))
      bindString(4, database.sectionTaskMetaAdapter.checklistSectionIdAdapter.encode(sectionTaskMeta.checklistSectionId))
      bindLong(5, sectionTaskMeta.displayOrder?.toLong())
      bindLong(6, if (sectionTaskMeta.isRemoved) 1L else 0L)
    }
    notifyQueries(593299112) { database.liveQueries() }
  }

  /**
   * Yields at most one non-removed link. If a task meta has several, LIMIT 1 without ORDER BY
   * leaves the choice to SQLite; with none, the Query is empty.
   */
  override fun selectFromTaskMeta(taskMetaId: EntityId): Query<SectionTaskMeta> =
    BoundQuery(queries, driver, 1770613631, """SELECT * FROM sectionTaskMeta WHERE taskMetaId = ? AND isRemoved = 0 LIMIT 1""", 1, "SectionTaskMeta.sq:selectFromTaskMeta", {
      bindString(1, database.sectionTaskMetaAdapter.taskMetaIdAdapter.encode(taskMetaId))
    }, { cursor ->
    SectionTaskMeta(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      database.sectionTaskMetaAdapter.taskMetaIdAdapter.decode(cursor.getString(2)!!),
      database.sectionTaskMetaAdapter.checklistSectionIdAdapter.decode(cursor.getString(3)!!),
      cursor.getLong(4)?.toInt(),
      cursor.getLong(5)!! == 1L
    )
  })
}
