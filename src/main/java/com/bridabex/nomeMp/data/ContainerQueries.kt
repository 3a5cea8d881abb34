/*
 * Inserts, deletes and renames containers, and lists them by ingredient or by store.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import kotlinx.datetime.Instant

interface ContainerQueries : Transacter {
  fun insert(container: Container)
  fun deleteContainer(id: EntityId)
  fun selectContainersForIngredient(ingredientId: EntityId): Query<Container>
  fun selectContainersForStore(storeNumber: String): Query<Container>
  /**
   * A rename takes the change time as well, so callers must pass updatedAt along with the new
   * name.
   */
  fun updateName(name: String, updatedAt: Instant, id: EntityId)
}
