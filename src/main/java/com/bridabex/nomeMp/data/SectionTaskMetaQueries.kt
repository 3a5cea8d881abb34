/*
 * Inserts section-to-task-meta links and returns the links of one task meta as a Query, run when
 * executed.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SectionTaskMetaQueries : Transacter {
  fun insert(sectionTaskMeta: SectionTaskMeta)
  fun selectFromTaskMeta(taskMetaId: EntityId): Query<SectionTaskMeta>
}
