/*
 * Assembles a TaskMeta from the fourteen already-decoded values of a task-meta row, forwarding
 * them unchanged and in order to the constructor. It fits the mapper slot of the row reader.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskType

/**
 * Holds no state, so sharing the single object across calls is harmless.
 */
internal object TaskMetaQueriesImplTaskMetaMapper : Function14<EntityId, String, String, String, TaskType, Int?, EntityId, EntityId, Boolean, Boolean, Boolean, List<String>, Boolean, Boolean, TaskMeta> {
  /**
   * No value is checked or converted here: a null minRequiredIngredientCount stays null, and
   * unitsNames is passed on as received.
   */
  override fun invoke(
    id: EntityId,
    key: String,
    storeNumber: String,
    name: String,
    type: TaskType,
    minRequiredIngredientCount: Int?,
    workflowId: EntityId,
    checkListId: EntityId,
    isRequired: Boolean,
    isEnabled: Boolean,
    isRemoved: Boolean,
    unitsNames: List<String>,
    allowPostponingCorrectiveActions: Boolean,
    allowScheduleCustomization: Boolean,
  ): TaskMeta = TaskMeta(
    id,
    key,
    storeNumber,
    name,
    type,
    minRequiredIngredientCount,
    workflowId,
    checkListId,
    isRequired,
    isEnabled,
    isRemoved,
    unitsNames,
    allowPostponingCorrectiveActions,
    allowScheduleCustomization
  )
}
