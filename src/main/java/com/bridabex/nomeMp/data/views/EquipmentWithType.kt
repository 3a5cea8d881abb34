package com.bridabex.nomeMp.data.views

import com.bridabex.delightUtils.EntityId

/**
 * A equipment row with the columns its query joins in.
 */
data class EquipmentWithType(
  val id: EntityId,
  val key: String,
  val storeKey: String,
  val name: String,
  val uniqueKey: String,
  val equipmentTypeId: EntityId,
  val syncStatus: Int,
  val isSenseSupported: Boolean,
  val equipmentTypeEnabled: Boolean,
  val equipmentTypeName: String,
  val equipmentTypeImageName: String?,
  val description: String,
  val iotId: String?,
  val minTemperature: Float,
  val maxTemperature: Float,
  val inactivityPeriodInMins: Int?,
)
