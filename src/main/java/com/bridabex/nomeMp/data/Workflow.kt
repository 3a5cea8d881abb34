/*
 * Holds one workflow as stored: optional min and max, raw meta JSON, range and input types as
 * text, a removal flag and an optional root step; the Adapter maps both id columns.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the workflow table.
 */
data class Workflow(
  val id: EntityId,
  val key: String,
  val name: String,
  val storeNumber: String,
  val min: Float?,
  val max: Float?,
  val metaJson: String?,
  val isUnitsSupported: Boolean,
  val rangeType: String?,
  val isRemoved: Boolean,
  val rootStepId: EntityId?,
  val inputType: String?,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val rootStepIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
