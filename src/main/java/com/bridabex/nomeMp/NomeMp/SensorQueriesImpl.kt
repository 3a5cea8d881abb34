/*
 * Manages sensors attached to equipment. insert upserts a sensor and deleteSensor removes one, and
 * each write is followed by a live-query notification; three selects look sensors up by store, by
 * store and EUI, or by equipment. The sensor type, creation time and equipment id are converted by
 * the sensor adapter, with createdAt stored in an integer column. The sensorEUI and equipmentId
 * written here feed the iotId subquery in EquipmentWithTypeQueriesImpl.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorQueries
import com.bridabex.nomeMp.data.SensorType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant

internal class SensorQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), SensorQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Eight values fill the columns in table order, and a clash on an existing key replaces the old
   * sensor row.
   */
  override fun insert(sensor: Sensor) {
    driver.execute(401466099, """INSERT OR REPLACE INTO sensor VALUES (?, ?, ?, ?, ?, ?, ?, ?)""", 8) {
      bindString(1, database.sensorAdapter.idAdapter.encode(sensor.id))
      bindString(2, sensor.key)
      bindString(3, sensor.storeKey)
      bindString(4, sensor.sensorEUI)
      // sensorType is required; its adapter turns it into text here, and decode reverses that when
      // reading column 4.
      bindString(5, database.sensorAdapter.sensorTypeAdapter.encode(sensor.sensorType))
      bindString(6, sensor.displayName)
      // createdAt is bound with bindLong, so the adapter must produce a Long; reading uses
      // getLong(6) and the same adapter.
      bindLong(7, database.sensorAdapter.createdAtAdapter.encode(sensor.createdAt))
      // equipmentId is non-null and is compared with equipment.id in the equipment queries' iotId
      // subquery.
      bindString(8, database.sensorAdapter.equipmentIdAdapter.encode(sensor.equipmentId))
    }
    notifyQueries(401466099) { database.liveQueries() }
  }

  /**
   * Deletes the row rather than flagging it. An unknown id deletes nothing, but the notification
   * still runs.
   */
  override fun deleteSensor(id: EntityId) {
    driver.execute(1647060479, """DELETE FROM sensor WHERE id = ?""", 1, {
      bindString(1, database.sensorAdapter.idAdapter.encode(id))
    })
    notifyQueries(1647060479) { database.liveQueries() }
  }

  /**
   * Returns every sensor with this store key, in no particular order; the table has no removal
   * flag to filter on.
   */
  override fun selectSensor(storeKey: String): Query<Sensor> =
    BoundQuery(queries, driver, 152982672, """SELECT * FROM sensor WHERE storeKey = ?""", 1, "Sensor.sq:selectSensor", {
      bindString(1, storeKey)
    }, { cursor ->
    Sensor(
      database.sensorAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.sensorAdapter.sensorTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      database.sensorAdapter.createdAtAdapter.decode(cursor.getLong(6)!!),
      database.sensorAdapter.equipmentIdAdapter.decode(cursor.getString(7)!!)
    )
  })

  /**
   * Matches store key and EUI exactly as text. There is no LIMIT, so if several sensors in the
   * store share an EUI, all of them come back.
   */
  override fun selectSensorWithEUI(storeKey: String, sensorEUI: String): Query<Sensor> =
    BoundQuery(queries, driver, 511860835, """SELECT * FROM sensor WHERE storeKey = ? AND sensorEUI = ?""", 2, "Sensor.sq:selectSensorWithEUI", {
      bindString(1, storeKey)
      bindString(2, sensorEUI)
    }, { cursor ->
    Sensor(
      database.sensorAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.sensorAdapter.sensorTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      database.sensorAdapter.createdAtAdapter.decode(cursor.getLong(6)!!),
      database.sensorAdapter.equipmentIdAdapter.decode(cursor.getString(7)!!)
    )
  })

  /**
   * Encodes the argument with the equipmentId adapter that insert also uses, so the encoded text
   * compares equal to the stored column.
   */
  override fun selectWithEquipmentId(equipmentId: EntityId): Query<Sensor> =
    BoundQuery(queries, driver, 1840591501, """SELECT * FROM sensor WHERE equipmentId = ?""", 1, "Sensor.sq:selectWithEquipmentId", {
      bindString(1, database.sensorAdapter.equipmentIdAdapter.encode(equipmentId))
    }, { cursor ->
    Sensor(
      database.sensorAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.sensorAdapter.sensorTypeAdapter.decode(cursor.getString(4)!!),
      cursor.getString(5)!!,
      database.sensorAdapter.createdAtAdapter.decode(cursor.getLong(6)!!),
      database.sensorAdapter.equipmentIdAdapter.decode(cursor.getString(7)!!)
    )
  })
}
