/*
 * An input type row: the primitive type of a measured value, with an optional unit and optional
 * decimal places.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the inputType table.
 */
data class InputType(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val primitiveType: String,
  val uom: String?,
  val decimalPlaces: Int?,
  val isRemoved: Boolean,
) {
  /**
   * Only id needs an adapter.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
  )
}
