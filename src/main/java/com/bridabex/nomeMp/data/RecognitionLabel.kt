package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the recognitionLabel table.
 */
data class RecognitionLabel(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val groupKey: String?,
  val isRemoved: Boolean,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
  )
}
