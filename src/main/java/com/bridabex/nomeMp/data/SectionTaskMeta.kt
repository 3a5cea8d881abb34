/*
 * Links a task meta to a checklist section for one store, with an optional display order and a
 * removal flag; the Adapter converts both id columns to and from text.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the sectionTaskMeta table.
 */
data class SectionTaskMeta(
  val key: String,
  val storeNumber: String,
  val taskMetaId: EntityId,
  val checklistSectionId: EntityId,
  val displayOrder: Int?,
  val isRemoved: Boolean,
) {
  class Adapter(
    val taskMetaIdAdapter: ColumnAdapter<EntityId, String>,
    val checklistSectionIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
