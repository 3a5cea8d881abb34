/*
 * A checklist row whose grouping method and recurrence are typed values kept as text, and whose
 * dates are Instants kept as numbers through the adapters; isEnabled, displayOrder and updatedDate
 * may be null.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * A row of the checklist table.
 */
data class Checklist(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val groupingMethod: ChecklistGroupingMethod,
  val isEnabled: Boolean?,
  val recurrence: ChecklistRecurrence,
  val description: String?,
  val displayOrder: Int?,
  val createdDate: Instant,
  val updatedDate: Instant?,
  val syncStatus: Int,
  val isRemoved: Boolean,
) {
  /**
   * ChecklistGroupingMethodAdapter fits groupingMethodAdapter and InstantAdapter fits both date
   * adapters; an unknown grouping text decodes as NotSupported instead of failing.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val groupingMethodAdapter: ColumnAdapter<ChecklistGroupingMethod, String>,
    val recurrenceAdapter: ColumnAdapter<ChecklistRecurrence, String>,
    val createdDateAdapter: ColumnAdapter<Instant, Long>,
    val updatedDateAdapter: ColumnAdapter<Instant, Long>,
  )
}
