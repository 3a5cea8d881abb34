/*
 * Inserts, reads and updates task meta recurrences, lists those of one task meta, and turns a
 * collection of recurrence ids into the temp sessions they are tied to.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaRecurrenceQueries : Transacter {
  fun insert(taskMetaRecurrence: TaskMetaRecurrence)
  fun select(id: EntityId): Query<TaskMetaRecurrence>
  fun schedulesForTaskMeta(taskMetaId: EntityId): Query<TaskMetaRecurrence>
  fun tempSessionsForSchedules(schedulesIds: Collection<EntityId>): Query<TempSession>
  fun update(cronExpression: String, isMultipleOccurrences: Boolean, minimumOccurrences: Int?, id: EntityId)
}
