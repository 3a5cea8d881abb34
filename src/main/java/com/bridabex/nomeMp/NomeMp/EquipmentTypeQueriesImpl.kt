/*
 * Stores equipment types in the shared database and reads them back as live queries: one by id, or
 * all of a store ordered by name. insert writes every column and updateEnableDisable changes one
 * flag; both then tell all live queries of the database to run again.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.EquipmentTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class EquipmentTypeQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), EquipmentTypeQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(equipmentType: EquipmentType) {
    driver.execute(1835280033, """INSERT OR REPLACE INTO equipmentType VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 12) {
      bindString(1, database.equipmentTypeAdapter.idAdapter.encode(equipmentType.id))
      bindString(2, equipmentType.key)
      bindString(3, equipmentType.storeKey)
      bindString(4, equipmentType.name)
      bindString(5, equipmentType.supportedSensorTypeIds)
      bindLong(6, if (equipmentType.isSenseSupported) 1L else 0L)
      bindString(7, equipmentType.description)
      // Temperatures are Float in the model and stored as double: a Float widened to Double comes
      // back exactly with toFloat, so 4.5f is read as 4.5f.
      bindDouble(8, equipmentType.minTemperature.toDouble())
      bindDouble(9, equipmentType.maxTemperature.toDouble())
      bindLong(10, if (equipmentType.isEnabled) 1L else 0L)
      // A null inactivity period stays SQL NULL and reads back as null; any other value passes
      // through Long and back to Int.
      bindLong(11, equipmentType.inactivityPeriodInMins?.toLong())
      bindString(12, equipmentType.imageName)
    }
    notifyQueries(1835280033) { database.liveQueries() }
  }

  override fun select(id: EntityId): Query<EquipmentType> =
    BoundQuery(queries, driver, 2113050852, """SELECT * FROM equipmentType WHERE id = ?""", 1, "EquipmentType.sq:select", {
      bindString(1, database.equipmentTypeAdapter.idAdapter.encode(id))
    }, { cursor ->
    EquipmentType(
      database.equipmentTypeAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getDouble(7)!!.toFloat(),
      cursor.getDouble(8)!!.toFloat(),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)?.toInt(),
      cursor.getString(11)
    )
  })

  /**
   * Rows of one store key sorted by name; SQLite compares text by its bytes by default, so "Zeta"
   * comes before "alpha".
   */
  override fun selectForStores(storeKey: String): Query<EquipmentType> =
    BoundQuery(queries, driver, 1996056919, """SELECT * FROM equipmentType WHERE storeKey = ? ORDER BY name""", 1, "EquipmentType.sq:selectForStores", {
      bindString(1, storeKey)
    }, { cursor ->
    EquipmentType(
      database.equipmentTypeAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)!!,
      cursor.getDouble(7)!!.toFloat(),
      cursor.getDouble(8)!!.toFloat(),
      cursor.getLong(9)!! == 1L,
      cursor.getLong(10)?.toInt(),
      cursor.getString(11)
    )
  })

  /**
   * Changes only isEnabled, written as 1 or 0; a type reads as enabled only when the column holds
   * 1.
   */
  override fun updateEnableDisable(isEnabled: Boolean, id: EntityId) {
    driver.execute(672753332, """UPDATE equipmentType SET isEnabled = ? WHERE id = ?""", 2, {
      bindLong(1, if (isEnabled) 1L else 0L)
      bindString(2, database.equipmentTypeAdapter.idAdapter.encode(id))
    })
    notifyQueries(672753332) { database.liveQueries() }
  }
}
