/*
 * Inserts and deletes sensors, and finds them by store key, by store key and EUI together, or by
 * the equipment they are linked to.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SensorQueries : Transacter {
  fun insert(sensor: Sensor)
  fun deleteSensor(id: EntityId)
  fun selectSensor(storeKey: String): Query<Sensor>
  fun selectSensorWithEUI(storeKey: String, sensorEUI: String): Query<Sensor>
  fun selectWithEquipmentId(equipmentId: EntityId): Query<Sensor>
}
