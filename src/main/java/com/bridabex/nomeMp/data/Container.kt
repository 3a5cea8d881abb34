/*
 * A container row tied to its ingredient through ingredientId, with updatedAt kept as epoch
 * milliseconds and syncStatus as a plain integer.
 */
package com.bridabex.nomeMp.data

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * A row of the container table.
 */
data class Container(
  val id: EntityId,
  val key: String,
  val storeNumber: String,
  val name: String,
  val ingredientId: EntityId,
  val updatedAt: Instant,
  val syncStatus: Int,
) {
  /**
   * InstantAdapter fits updatedAtAdapter; the two id adapters turn EntityId into text and back.
   */
  class Adapter(
    val idAdapter: ColumnAdapter<EntityId, String>,
    val ingredientIdAdapter: ColumnAdapter<EntityId, String>,
    val updatedAtAdapter: ColumnAdapter<Instant, Long>,
  )
}
