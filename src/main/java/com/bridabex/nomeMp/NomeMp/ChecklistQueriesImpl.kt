/*
 * Stores checklists in the shared database and reads them back as live queries. insert binds all
 * thirteen columns and then tells all live queries to run again; the three selects map rows the
 * same way and differ only in which rows they pick: one id, a set of ids, or the visible
 * checklists of one store. Columns with their own adapters (id, grouping method, recurrence, the
 * two dates) are encoded on write and decoded on read by the same adapter.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistQueries
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant

internal class ChecklistQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), ChecklistQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(checklist: Checklist) {
    driver.execute(199704543, """INSERT OR REPLACE INTO checklist VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 13) {
      bindString(1, database.checklistAdapter.idAdapter.encode(checklist.id))
      bindString(2, checklist.key)
      bindString(3, checklist.storeNumber)
      bindString(4, checklist.name)
      bindString(5, database.checklistAdapter.groupingMethodAdapter.encode(checklist.groupingMethod))
      // isEnabled keeps three states: null stays SQL NULL, true is 1, false is 0; on read NULL
      // comes back as null and any number as whether it equals 1.
      bindLong(6, checklist.isEnabled?.let { if (it) 1L else 0L })
      bindString(7, database.checklistAdapter.recurrenceAdapter.encode(checklist.recurrence))
      bindString(8, checklist.description)
      bindLong(9, checklist.displayOrder?.toLong())
      bindLong(10, database.checklistAdapter.createdDateAdapter.encode(checklist.createdDate))
      // updatedDate may be null; only a present date goes through the adapter.
      bindLong(11, checklist.updatedDate?.let { database.checklistAdapter.updatedDateAdapter.encode(it) })
      bindLong(12, checklist.syncStatus.toLong())
      bindLong(13, if (checklist.isRemoved) 1L else 0L)
    }
    notifyQueries(199704543) { database.liveQueries() }
  }

  override fun selectById(id: EntityId): Query<Checklist> =
    BoundQuery(queries, driver, 676045076, """SELECT * FROM checklist WHERE id = ?""", 1, "Checklist.sq:selectById", {
      bindString(1, database.checklistAdapter.idAdapter.encode(id))
    }, { cursor ->
    Checklist(
      database.checklistAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.checklistAdapter.groupingMethodAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)?.let { it == 1L },
      database.checklistAdapter.recurrenceAdapter.decode(cursor.getString(6)!!),
      cursor.getString(7),
      cursor.getLong(8)?.toInt(),
      database.checklistAdapter.createdDateAdapter.decode(cursor.getLong(9)!!),
      cursor.getLong(10)?.let { database.checklistAdapter.updatedDateAdapter.decode(it) },
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)!! == 1L
    )
  })

  override fun selectByIds(ids: Collection<EntityId>): Query<Checklist> {
    // The placeholder list is sized to the ids: three ids give three placeholders, bound below at
    // positions 1, 2 and 3.
    val idsIndexes = createArguments(count = ids.size)
    // Results come in displayOrder, not in the order of ids.
    return BoundQuery(queries, driver, null, """SELECT * FROM checklist WHERE id IN $idsIndexes ORDER BY displayOrder""", ids.size, "Checklist.sq:selectByIds", {
      // SQL parameters start at 1, hence index + 1.
      ids.forEachIndexed { index, ids_ -> bindString(index + 1, database.checklistAdapter.idAdapter.encode(ids_)) }
    }, { cursor ->
    Checklist(
      database.checklistAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.checklistAdapter.groupingMethodAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)?.let { it == 1L },
      database.checklistAdapter.recurrenceAdapter.decode(cursor.getString(6)!!),
      cursor.getString(7),
      cursor.getLong(8)?.toInt(),
      database.checklistAdapter.createdDateAdapter.decode(cursor.getLong(9)!!),
      cursor.getLong(10)?.let { database.checklistAdapter.updatedDateAdapter.decode(it) },
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)!! == 1L
    )
  })
  }

  /**
   * Only rows not removed and not disabled: isEnabled NULL or 1 passes, 0 drops out. SQLite's
   * ascending order puts a NULL displayOrder before every number.
   */
  override fun selectForStore(storeNumber: String): Query<Checklist> =
    BoundQuery(queries, driver, 1014031834, """SELECT * FROM checklist WHERE storeNumber = ? AND isRemoved = 0 AND (isEnabled IS NULL OR isEnabled = 1) ORDER BY displayOrder""", 1, "Checklist.sq:selectForStore", {
      bindString(1, storeNumber)
    }, { cursor ->
    Checklist(
      database.checklistAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.checklistAdapter.groupingMethodAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)?.let { it == 1L },
      database.checklistAdapter.recurrenceAdapter.decode(cursor.getString(6)!!),
      cursor.getString(7),
      cursor.getLong(8)?.toInt(),
      database.checklistAdapter.createdDateAdapter.decode(cursor.getLong(9)!!),
      cursor.getLong(10)?.let { database.checklistAdapter.updatedDateAdapter.decode(it) },
      cursor.getLong(11)!!.toInt(),
      cursor.getLong(12)!! == 1L
    )
  })
}
