/*
 * Ingredient queries by id, by store or by task meta, with one read that adds the category name
 * and one named for recognition labels.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface IngredientQueries : Transacter {
  fun insert(ingredient: Ingredient)
  fun selectIngredient(id: EntityId): Query<Ingredient>
  fun selectForStore(storeNumber: String): Query<Ingredient>
  fun selectIngredientForTaskMeta(taskMetaId: EntityId): Query<Ingredient>
  fun ingredientWithCategory(id: EntityId): Query<IngredientWithCategory>
  fun selectWithRecognitionLabel(storeNumber: String): Query<Ingredient>
  /**
   * Toggles isEnabled for a single ingredient chosen by id.
   */
  fun updateEnableDisable(isEnabled: Boolean, id: EntityId)
}
