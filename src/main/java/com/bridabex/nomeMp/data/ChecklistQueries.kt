/*
 * Inserts checklists and reads them one by id, by a collection of ids, or all of one store.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface ChecklistQueries : Transacter {
  fun insert(checklist: Checklist)
  fun selectById(id: EntityId): Query<Checklist>
  fun selectByIds(ids: Collection<EntityId>): Query<Checklist>
  fun selectForStore(storeNumber: String): Query<Checklist>
}
