/*
 * Offers only an insert for assignments of ingredients to task metas.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface TaskMetaAssignedIngredientQueries : Transacter {
  fun insert(taskMetaAssignedIngredient: TaskMetaAssignedIngredient)
}
