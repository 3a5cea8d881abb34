/*
 * A recognition label row with its labelKey, store and optional group.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the recognitionLabel table.
 */
data class RecognitionLabel(
  val id: EntityId,
  val labelKey: String,
  val storeNumber: String,
  val recognitionGroup: String?,
  val isRemoved: Boolean,
) {
  /**
   * Only id is adapted.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
  )
}
