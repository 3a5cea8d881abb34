/*
 * Lists the workflows of a store, finds the workflow of a task meta or one by its id, and inserts
 * and updates rows.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WorkflowQueries : Transacter {
  fun selectWorkflowsForStore(storeNumber: String): Query<Workflow>

  fun workflowForTaskMeta(id: EntityId): Query<Workflow>

  fun selectWorkflowForId(id: EntityId): Query<Workflow>

  fun insert(workflow: Workflow)

  /**
   * Takes every column except id, key and store number, in its own order; the id that picks the
   * row comes last.
   */
  fun update(
    name: String,
    inputType: String?,
    min: Float?,
    max: Float?,
    metaJson: String?,
    isUnitsSupported: Boolean,
    isRemoved: Boolean,
    rootStepId: EntityId?,
    rangeType: String?,
    id: EntityId,
  )
}
