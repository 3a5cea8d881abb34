/*
 * Holds one cron schedule of a task meta, whether several occurrences are allowed and an optional
 * minimum number of them; the Adapter maps both id columns to text.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the taskMetaRecurrence table.
 */
data class TaskMetaRecurrence(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val cronExpression: String,
  val taskMetaId: EntityId,
  val isMultipleOccurrences: Boolean,
  val minimumOccurrences: Int?,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val taskMetaIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
