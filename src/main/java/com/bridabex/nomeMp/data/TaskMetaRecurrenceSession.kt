/*
 * Joins one task meta recurrence to one temp session per row; the Adapter turns both ids into
 * stored text and back.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the taskMetaRecurrenceSession table.
 */
data class TaskMetaRecurrenceSession(
  val taskMetaRecurrenceId: EntityId,
  val tempSessionId: EntityId,
) {
  class Adapter(
    val taskMetaRecurrenceIdAdapter: ColumnAdapter<EntityId, String>,
    val tempSessionIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
