package com.bridabex.users.db

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import models.User

interface UserQueries : Transacter {
  fun selectUsersForStore(storeNumber: String): Query<User>
  fun selectUser(id: EntityId): Query<User>
  /** Inserts the user, or replaces the row with the same id. */
  fun insert(user: User)
  fun updatePin(pin: String, id: EntityId)
  fun delete(id: EntityId)
}
