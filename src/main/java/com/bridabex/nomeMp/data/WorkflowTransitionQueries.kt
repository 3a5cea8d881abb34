/*
 * Inserts workflow transitions and lists those of one workflow as a Query.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface WorkflowTransitionQueries : Transacter {
  fun insert(workflowTransition: WorkflowTransition)
  fun selectForWorkflow(workflowId: EntityId): Query<WorkflowTransition>
}
