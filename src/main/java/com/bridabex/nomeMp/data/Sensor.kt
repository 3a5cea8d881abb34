package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * A row of the sensor table.
 */
data class Sensor(
  val id: EntityId,
  val key: String,
  val storeKey: String,
  val sensorEUI: String,
  val sensorType: SensorType,
  val displayName: String,
  val createdAt: Instant,
  val equipmentId: EntityId,
) {
  // The sensor screens read the EUI and the link date under these names.
  val EUI: String get() = sensorEUI

  val configurationDate: Instant get() = createdAt

  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val sensorTypeAdapter: ColumnAdapter<SensorType, String>,
    val createdAtAdapter: ColumnAdapter<Instant, Long>,
    val equipmentIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
