/*
 * Reads equipment rows joined with their equipment type and builds EquipmentWithType objects,
 * either for one store key or for the equipment types assigned to a task meta. Both methods give
 * BoundQuery the same select list and an identical cursor mapper. The two SQL texts and the
 * mapper's column indexes must therefore change together. The iotId column comes from sensor rows,
 * which SensorQueriesImpl writes.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.data.views.EquipmentWithTypeQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

/**
 * Holds the shared database, whose column adapters encode and decode ids, and the driver that runs
 * each statement.
 */
internal class EquipmentWithTypeQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), EquipmentWithTypeQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Mapper indexes 0 to 6 are the equipment.* columns and 7 to 15 are the named extras in
   * select-list order, so adding a column to the equipment table shifts every later index. The
   * INNER JOIN drops equipment whose equipmentTypeId has no equipmentType row. iotId is NULL when
   * no sensor points at the equipment; with several sensors, LIMIT 1 without ORDER BY leaves the
   * choice of EUI to SQLite. Only imageName, iotId and inactivityPeriodInMins are read as
   * nullable, so a NULL in any other column throws.
   */
  override fun select(storeKey: String): Query<EquipmentWithType> =
    BoundQuery(queries, driver, 1962319690, """SELECT equipment.*, equipmentType.isSenseSupported, equipmentType.isEnabled AS equipmentTypeEnabled, equipmentType.name AS equipmentTypeName, equipmentType.imageName AS equipmentTypeImageName, equipmentType.description, (SELECT sensor.sensorEUI FROM sensor WHERE sensor.equipmentId = equipment.id LIMIT 1) AS iotId, equipmentType.minTemperature, equipmentType.maxTemperature, equipmentType.inactivityPeriodInMins FROM equipment INNER JOIN equipmentType ON equipment.equipmentTypeId = equipmentType.id WHERE equipment.storeKey = ?""", 1, "EquipmentWithType.sq:select", {
      // storeKey is bound as plain text with no adapter, so it must equal the stored
      // equipment.storeKey exactly.
      bindString(1, storeKey)
    }, { cursor ->
    EquipmentWithType(
      database.equipmentAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.equipmentAdapter.equipmentTypeIdAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getDouble(13)!!.toFloat(),
      cursor.getDouble(14)!!.toFloat(),
      cursor.getLong(15)?.toInt()
    )
  })

  /**
   * Equipment is reached through its type: every equipment of a type that has a non-removed
   * assignment to the task meta is returned. An equipment row appears once per matching assignment
   * row, so two live assignment rows for the same task meta and type yield each equipment twice.
   * The mapper is the same as in select, column for column.
   */
  override fun selectForTaskMeta(taskMetaId: EntityId): Query<EquipmentWithType> =
    BoundQuery(queries, driver, 412681065, """SELECT equipment.*, equipmentType.isSenseSupported, equipmentType.isEnabled AS equipmentTypeEnabled, equipmentType.name AS equipmentTypeName, equipmentType.imageName AS equipmentTypeImageName, equipmentType.description, (SELECT sensor.sensorEUI FROM sensor WHERE sensor.equipmentId = equipment.id LIMIT 1) AS iotId, equipmentType.minTemperature, equipmentType.maxTemperature, equipmentType.inactivityPeriodInMins FROM equipment INNER JOIN equipmentType ON equipment.equipmentTypeId = equipmentType.id INNER JOIN taskMetaAssignedEquipmentType AS assigned ON assigned.equipmentTypeId = equipmentType.id WHERE assigned.taskMetaId = ? AND assigned.isRemoved = 0""", 1, "EquipmentWithType.sq:selectForTaskMeta", {
      // The id is encoded with the taskMeta id adapter, so rows match only when that text equals
      // what TaskMetaAssignedEquipmentTypeQueriesImpl stored through its own taskMetaId adapter.
      bindString(1, database.taskMetaAdapter.idAdapter.encode(taskMetaId))
    }, { cursor ->
    EquipmentWithType(
      database.equipmentAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      database.equipmentAdapter.equipmentTypeIdAdapter.decode(cursor.getString(5)!!),
      cursor.getLong(6)!!.toInt(),
      cursor.getLong(7)!! == 1L,
      cursor.getLong(8)!! == 1L,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getString(11)!!,
      cursor.getString(12),
      cursor.getDouble(13)!!.toFloat(),
      cursor.getDouble(14)!!.toFloat(),
      cursor.getLong(15)?.toInt()
    )
  })
}
