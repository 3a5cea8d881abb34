/*
 * Holds one edge of a workflow's step graph, from one step to another, with an optional JSON
 * expression and a removal flag; the Adapter maps all four id columns to text.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the workflowTransition table.
 */
data class WorkflowTransition(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val workflowId: EntityId,
  val fromStepId: EntityId,
  val toStepId: EntityId,
  val expressionJson: String?,
  val isRemoved: Boolean,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val workflowIdAdapter: ColumnAdapter<EntityId, String>,
    val fromStepIdAdapter: ColumnAdapter<EntityId, String>,
    val toStepIdAdapter: ColumnAdapter<EntityId, String>,
  )
}
