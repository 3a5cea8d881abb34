/*
 * Inserts workflow steps and lists the steps of one workflow as a Query.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WorkflowStepQueries : Transacter {
  fun insert(workflowStep: WorkflowStep)
  fun selectForWorkflow(workflowId: EntityId): Query<WorkflowStep>
}
