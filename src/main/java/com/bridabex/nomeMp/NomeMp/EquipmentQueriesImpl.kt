/*
 * Stores equipment rows in the shared database: insert and updateName write, deleteEquipment
 * removes by id, and selectForEquipmentType reads all equipment of one type as a live query. Each
 * write then tells all the database's live queries to run again.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class EquipmentQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), EquipmentQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(equipment: Equipment) {
    // Binds in the table's column order as the statement names no columns; storeKey and uniqueKey
    // go in as plain text while the two ids go through their adapters.
    driver.execute(1259193799, """INSERT OR REPLACE INTO equipment VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(1, database.equipmentAdapter.idAdapter.encode(equipment.id))
      bindString(2, equipment.key)
      bindString(3, equipment.storeKey)
      bindString(4, equipment.name)
      bindString(5, equipment.uniqueKey)
      bindString(6, database.equipmentAdapter.equipmentTypeIdAdapter.encode(equipment.equipmentTypeId))
      bindLong(7, equipment.syncStatus.toLong())
    }
    notifyQueries(1259193799) { database.liveQueries() }
  }

  override fun deleteEquipment(id: EntityId) {
    // Deleting an id with no row changes nothing, yet the notification still runs.
    driver.execute(371342549, """DELETE FROM equipment WHERE id = ?""", 1, {
      bindString(1, database.equipmentAdapter.idAdapter.encode(id))
    })
    notifyQueries(371342549) { database.liveQueries() }
  }

  override fun selectForEquipmentType(equipmentTypeId: EntityId): Query<Equipment> =
    BoundQuery(queries, driver, 1390283721, """SELECT * FROM equipment WHERE equipmentTypeId = ?""", 1, "Equipment.sq:selectForEquipmentType", {
      bindString(1, database.equipmentAdapter.equipmentTypeIdAdapter.encode(equipmentTypeId))
    }, { cursor ->
    Equipment(
      database.equipmentAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.equipmentAdapter.equipmentTypeIdAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6)!!.toInt()
    )
  })

  override fun updateName(name: String, id: EntityId) {
    // Only the name changes; unlike the container's updateName, no timestamp is set.
    driver.execute(344090370, """UPDATE equipment SET name = ? WHERE id = ?""", 2, {
      bindString(1, name)
      bindString(2, database.equipmentAdapter.idAdapter.encode(id))
    })
    notifyQueries(344090370) { database.liveQueries() }
  }
}
