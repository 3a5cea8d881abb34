/*
 * Keeps one named setting of a store, whose value may be null, with its creation and update
 * instants; the Adapter stores both instants as Long.
 */
package com.bridabex.nomeMp.data

import com.squareup.sqldelight.ColumnAdapter
import kotlinx.datetime.Instant

/**
 * A row of the sharedSetting table.
 */
data class SharedSetting(
  val key: String,
  val storeNumber: String,
  val name: String,
  val value_: String?,
  val createdDate: Instant,
  val updatedDate: Instant,
) {
  class Adapter(
    val createdDateAdapter: ColumnAdapter<Instant, Long>,
    val updatedDateAdapter: ColumnAdapter<Instant, Long>,
  )
}
