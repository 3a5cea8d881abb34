/*
 * Builds a TaskMeta from the fourteen values of a decoded task-meta row, handing each one straight
 * to the TaskMeta constructor in the order received. Its Function14 signature matches the mapper
 * parameter of TaskMetaQueriesImplRowReader.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskType

/**
 * Stateless singleton, so one instance can serve every query that needs a TaskMeta.
 */
internal object TaskMetaQueriesImplSelectTasksForTypeMapper : Function14<EntityId, String, String, String, TaskType, Int?, EntityId, EntityId, Boolean, Boolean, Boolean, List<String>, Boolean, Boolean, TaskMeta> {
  /**
   * Arguments are positional: swapping two same-typed parameters, such as key and name, still
   * compiles but fills the wrong TaskMeta fields.
   */
  override fun invoke(
    id: EntityId,
    key: String,
    storeNumber_: String,
    name: String,
    type_: TaskType,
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
    storeNumber_,
    name,
    type_,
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
