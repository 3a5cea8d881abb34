/*
 * Inserts recurrence-to-session links and removes the links of a given recurrence.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaRecurrenceSessionQueries : Transacter {
  fun deleteForRecurrence(taskMetaRecurrenceId: EntityId)
  fun insert(taskMetaRecurrenceSession: TaskMetaRecurrenceSession)
}
