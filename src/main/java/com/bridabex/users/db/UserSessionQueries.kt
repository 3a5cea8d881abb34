/*
 * Reads, saves and clears the stored user session rows, with Transacter transactions available.
 */
package com.bridabex.users.db

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter
import session.UserSession

interface UserSessionQueries : Transacter {
  fun selectSession(): Query<UserSession>
  fun insertSession(userSession: UserSession)
  fun removeAllSessions()
}
