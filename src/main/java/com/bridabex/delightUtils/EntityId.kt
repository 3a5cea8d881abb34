package com.bridabex.delightUtils

import com.squareup.sqldelight.ColumnAdapter

/**
 * Identifies a row of the shared databases: the entity's key within its store.
 */
data class EntityId(val key: String, val storeNumber: String)

/**
 * Stores an EntityId as "storeNumber/key"; the store number holds no '/', so the key may.
 */
object EntityIdAdapter : ColumnAdapter<EntityId, String> {
    override fun decode(databaseValue: String): EntityId =
        EntityId(databaseValue.substringAfter('/'), databaseValue.substringBefore('/'))

    override fun encode(value: EntityId): String = "${value.storeNumber}/${value.key}"
}
