/*
 * Read-only role lookups, by store number or by an id with its store, as queries.
 */
package com.bridabex.users.db

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import userModels.Role

interface RoleQueries : Transacter {
  fun selectRolesForStore(storeNumber: String): Query<Role>
  fun selectRole(id: EntityId): Query<Role>
}
