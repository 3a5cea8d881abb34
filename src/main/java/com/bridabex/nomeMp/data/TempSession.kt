/*
 * Holds one temp session of a store: its titles, start and end times kept as text, display order
 * and enabled flag; only the id needs an adapter.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the tempSession table.
 */
data class TempSession(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val title: String,
  val shortTitle: String,
  val startTime: String,
  val endTime: String,
  val displayOrder: Int,
  val isEnabled: Boolean,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
  )
}
