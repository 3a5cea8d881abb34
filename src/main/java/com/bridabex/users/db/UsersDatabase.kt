/*
 * Groups the user, role and session queries over one SqlDriver. UsersDatabase(driver) builds the
 * implementation, and Schema is handed to the driver factory in usersDatabase below.
 */
package com.bridabex.users.db

import com.bridabex.delightUtils.platformSqlDriver
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface UsersDatabase : Transacter {
  val userQueries: UserQueries
  val roleQueries: RoleQueries
  val userSessionQueries: UserSessionQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = UsersDatabaseImpl.Schema

    operator fun invoke(driver: SqlDriver): UsersDatabase = UsersDatabaseImpl(driver)
  }
}

/**
 * The users database of the app ("users.db"), opened on first use.
 */
val usersDatabase: UsersDatabase by lazy {
  UsersDatabase(platformSqlDriver("users.db", UsersDatabase.Schema))
}
