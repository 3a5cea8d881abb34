/*
 * Holds one step of a workflow: title, optional description, input type and method, optional
 * bounds and expected value, time to complete and an optional timer template key; the Adapter maps
 * the ids and the input method.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter

/**
 * A row of the workflowStep table.
 */
data class WorkflowStep(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val workflowId: EntityId,
  val title: String,
  val description: String?,
  val inputType: String,
  val inputMethod: StepInputMethod?,
  val min: Float?,
  val max: Float?,
  val expectedValue: String?,
  val isRemoved: Boolean,
  val timeToComplete: Int,
  val goOpsTimerTemplateKey: String?,
) {
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val workflowIdAdapter: ColumnAdapter<EntityId, String>,
    val inputMethodAdapter: ColumnAdapter<StepInputMethod, String>,
  )
}
