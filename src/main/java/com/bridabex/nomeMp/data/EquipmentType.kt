/*
 * An equipment type row with a temperature range, an enabled flag and an optional inactivity
 * period in minutes; supportedSensorTypeIds is held as one string.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the equipmentType table.
 */
data class EquipmentType(
  val id: EntityId,
  val key: String,
  val storeKey: String,
  val name: String,
  val supportedSensorTypeIds: String,
  val isSenseSupported: Boolean,
  val description: String,
  val minTemperature: Float,
  val maxTemperature: Float,
  val isEnabled: Boolean,
  val inactivityPeriodInMins: Int?,
  val imageName: String?,
) {
  /**
   * Only id is adapted; every other column is a plain type.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
  )
}
