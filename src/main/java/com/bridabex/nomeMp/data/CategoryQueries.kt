/*
 * Queries on the category table; as a Transacter, its calls can be grouped in one transaction.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface CategoryQueries : Transacter {
  fun insert(category: Category)
  fun selectCategory(id: EntityId): Query<Category>
}
