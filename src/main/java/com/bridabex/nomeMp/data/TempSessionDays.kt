/*
 * Says whether a temp session is on for one day of the week in a store; the day is stored as a
 * plain Int.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the tempSessionDays table.
 */
data class TempSessionDays(
  val tempSessionId: EntityId,
  val dayOfWeek: Int,
  val isEnabled: Boolean,
  val storeNumber: String,
) {
  class Adapter(
    val tempSessionIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
