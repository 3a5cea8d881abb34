/*
 * Holds one task definition of a checklist as stored: its type, workflow, optional ingredient
 * count, unit names, and flags for required, enabled, removed, postponable corrective actions and
 * custom schedules.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the taskMeta table.
 */
data class TaskMeta(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val type: TaskType,
  val minRequiredIngredientCount: Int?,
  val workflowId: EntityId,
  val checkListId: EntityId,
  val isRequired: Boolean,
  val isEnabled: Boolean,
  val isRemoved: Boolean,
  val unitsNames: List<String>,
  val allowPostponingCorrectiveActions: Boolean,
  val allowScheduleCustomization: Boolean,
) {
  /**
   * Ids become text, the type is stored as its raw value, and the unit names list is kept in one
   * String column.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val typeAdapter: ColumnAdapter<TaskType, String>,
    val workflowIdAdapter: ColumnAdapter<EntityId, String>,
    val checkListIdAdapter: ColumnAdapter<EntityId, String>,
    val unitsNamesAdapter: ColumnAdapter<List<String>, String>,
  )
}
