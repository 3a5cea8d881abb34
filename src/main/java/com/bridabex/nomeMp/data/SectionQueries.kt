/*
 * Inserts sections and looks one up by its id as a Query, run only when executed.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface SectionQueries : Transacter {
  fun insert(section: Section)
  fun selectSection(id: EntityId): Query<Section>
}
