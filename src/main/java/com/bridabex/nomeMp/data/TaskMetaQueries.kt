/*
 * Reads and writes task metas: lookup by id, by assigned ingredient or equipment type, by store
 * with a key set or a type, or by checklists, plus a count per type and updates.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaQueries : Transacter {
  fun insert(taskMeta: TaskMeta)
  fun select(id: EntityId): Query<TaskMeta>
  fun selectForIngredient(ingredientId: EntityId): Query<TaskMeta>
  fun selectForEquipmentType(equipmentTypeId: EntityId): Query<TaskMeta>
  fun selectTaskMetas(storeId: String, keys: Collection<String>): Query<TaskMeta>
  fun selectTasksForType(storeId: String, taskType: TaskType): Query<TaskMeta>
  /**
   * Returns a single Long count, not rows.
   */
  fun selectTasksCountForType(storeId: String, taskType: TaskType): Query<Long>
  fun tasksForChecklists(checklistIds: Collection<EntityId>): Query<TaskMeta>
  fun updateEnableDisable(isEnabled: Boolean, taskId: EntityId)
  /**
   * Takes a value for every column except id, key and store number; the id that picks the row
   * comes last.
   */
  fun update(name: String, type: TaskType, minRequiredIngredientCount: Int?, workflowId: EntityId, checkListId: EntityId, isRequired: Boolean, isEnabled: Boolean, isRemoved: Boolean, unitsNames: List<String>, allowPostponingCorrectiveActions: Boolean, allowScheduleCustomization: Boolean, id: EntityId)
}
