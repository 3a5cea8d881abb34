/*
 * Implements the users database on one SqlDriver: a version 1 schema with user, role and
 * userSession tables, and a query class per table that runs its SQL through that driver. Each
 * select returns a Query whose mapper turns cursor rows into User, Role or UserSession values, and
 * the Query sits in a per-select list while it has listeners. Each write runs its statement and
 * then calls notifyQueries with the lists whose results it may change, so live queries re-run.
 * Store-scoped identities are EntityId pairs of key and store number, kept as two columns.
 */
package com.bridabex.users.db

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant
import models.User
import session.UserSession
import userModels.Role

internal class UsersDatabaseImpl(driver: SqlDriver) : TransacterImpl(driver), UsersDatabase {
  override val userQueries: UserQueriesImpl = UserQueriesImpl(driver)
  override val roleQueries: RoleQueriesImpl = RoleQueriesImpl(driver)
  override val userSessionQueries: UserSessionQueriesImpl = UserSessionQueriesImpl(driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    // The null identifier keeps these one-off statements out of the driver's statement cache, and
    // 0 is their parameter count. user and role are keyed by (id, storeNumber), so one id may
    // exist once per store; userSession is keyed by id alone.
    override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE user (
          |  id TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  firstName TEXT NOT NULL,
          |  lastName TEXT NOT NULL,
          |  employeeId TEXT NOT NULL,
          |  pin TEXT NOT NULL,
          |  roleId TEXT,
          |  roleType INTEGER NOT NULL,
          |  type INTEGER NOT NULL,
          |  PRIMARY KEY (id, storeNumber)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE role (
          |  id TEXT NOT NULL,
          |  storeNumber TEXT NOT NULL,
          |  name TEXT NOT NULL,
          |  isDefault INTEGER NOT NULL,
          |  permissions TEXT NOT NULL,
          |  PRIMARY KEY (id, storeNumber)
          |)
          """.trimMargin(), 0)
      driver.execute(null, """
          |CREATE TABLE userSession (
          |  id TEXT NOT NULL PRIMARY KEY,
          |  loginDate INTEGER NOT NULL,
          |  expiryDate INTEGER NOT NULL,
          |  userName TEXT NOT NULL,
          |  userKey TEXT,
          |  userStoreNumber TEXT
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(driver: SqlDriver, oldVersion: Int, newVersion: Int) {
    }
  }
}

internal class UserQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), UserQueries {
  /**
   * A select's Query adds itself to its list while it has listeners; notifyQueries then tells each
   * one to re-run.
   */
  internal val selectUsersForStore: MutableList<Query<*>> = copyOnWriteList()
  internal val selectUser: MutableList<Query<*>> = copyOnWriteList()

  // Columns in table order: id, storeNumber, firstName, lastName, employeeId, pin, roleId,
  // roleType, type; the role shares the user's store.
  private val mapper: (SqlCursor) -> User = { cursor ->
    val storeNumber = cursor.getString(1)!!
    User(
      EntityId(cursor.getString(0)!!, storeNumber),
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getString(5)!!,
      cursor.getString(6)?.let { EntityId(it, storeNumber) },
      cursor.getLong(7)!!.toInt(),
      cursor.getLong(8)!!.toInt()
    )
  }

  override fun selectUsersForStore(storeNumber: String): Query<User> =
    object : Query<User>(selectUsersForStore, mapper) {
      // The int identifies the statement for the driver's cache; 1 is the count of ? marks, and
      // bind positions start at 1.
      override fun execute(): SqlCursor = driver.executeQuery(-1301720281,
          """SELECT * FROM user WHERE storeNumber = ?""", 1) {
        bindString(1, storeNumber)
      }

      override fun toString(): String = "User.sq:selectUsersForStore"
    }

  override fun selectUser(id: EntityId): Query<User> =
    object : Query<User>(selectUser, mapper) {
      // Matching both primary key columns yields at most one row, which executeAsOneOrNull in
      // callers relies on.
      override fun execute(): SqlCursor = driver.executeQuery(1469216190,
          """SELECT * FROM user WHERE id = ? AND storeNumber = ?""", 2) {
        bindString(1, id.key)
        bindString(2, id.storeNumber)
      }

      override fun toString(): String = "User.sq:selectUser"
    }

  override fun insert(user: User) {
    // OR REPLACE means a user with the same id and store is overwritten whole; values bind in
    // table column order.
    driver.execute(-1854437931, """INSERT OR REPLACE INTO user VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""", 9) {
      bindString(1, user.id.key)
      bindString(2, user.id.storeNumber)
      bindString(3, user.firstName)
      bindString(4, user.lastName)
      bindString(5, user.employeeId)
      bindString(6, user.pin)
      // Only the role key is stored: roleId (r1, store 042) on a user of store 042 is saved as r1
      // and read back with the user's store; a null roleId stays null.
      bindString(7, user.roleId?.key)
      bindLong(8, user.roleType.toLong())
      bindLong(9, user.type.toLong())
    }
    notifyQueries(-1854437931) { selectUsersForStore + selectUser }
  }

  override fun updatePin(pin: String, id: EntityId) {
    // An id and store with no row make the update a no-op without error; listeners are still
    // notified below.
    driver.execute(-295104735, """UPDATE user SET pin = ? WHERE id = ? AND storeNumber = ?""", 3) {
      bindString(1, pin)
      bindString(2, id.key)
      bindString(3, id.storeNumber)
    }
    notifyQueries(-295104735) { selectUsersForStore + selectUser }
  }

  override fun delete(id: EntityId) {
    driver.execute(1204470385, """DELETE FROM user WHERE id = ? AND storeNumber = ?""", 2) {
      bindString(1, id.key)
      bindString(2, id.storeNumber)
    }
    notifyQueries(1204470385) { selectUsersForStore + selectUser }
  }
}

/**
 * Role mapping splits permissions on commas and drops empty pieces: 3:1,,5:2 gives [3:1, 5:2] and
 * an empty string gives an empty list. Only 1 in isDefault counts as true.
 */
internal class RoleQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver), RoleQueries {
  internal val selectRolesForStore: MutableList<Query<*>> = copyOnWriteList()
  internal val selectRole: MutableList<Query<*>> = copyOnWriteList()

  // Columns: id, storeNumber, name, isDefault (1 = true), permissions (comma separated).
  private val mapper: (SqlCursor) -> Role = { cursor ->
    Role(
      EntityId(cursor.getString(0)!!, cursor.getString(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!! == 1L,
      cursor.getString(4)!!.split(",").filter { it.isNotEmpty() }
    )
  }

  override fun selectRolesForStore(storeNumber: String): Query<Role> =
    object : Query<Role>(selectRolesForStore, mapper) {
      override fun execute(): SqlCursor = driver.executeQuery(-1640316386,
          """SELECT * FROM role WHERE storeNumber = ?""", 1) {
        bindString(1, storeNumber)
      }

      override fun toString(): String = "Role.sq:selectRolesForStore"
    }

  override fun selectRole(id: EntityId): Query<Role> =
    object : Query<Role>(selectRole, mapper) {
      override fun execute(): SqlCursor = driver.executeQuery(-1197651237,
          """SELECT * FROM role WHERE id = ? AND storeNumber = ?""", 2) {
        bindString(1, id.key)
        bindString(2, id.storeNumber)
      }

      override fun toString(): String = "Role.sq:selectRole"
    }
}

internal class UserSessionQueriesImpl(private val driver: SqlDriver) : TransacterImpl(driver),
    UserSessionQueries {
  internal val selectSession: MutableList<Query<*>> = copyOnWriteList()

  override fun selectSession(): Query<UserSession> =
    object : Query<UserSession>(selectSession, { cursor ->
      val userKey = cursor.getString(4)
      // userId is built only when userKey is not null, and then userStoreNumber must also be
      // non-null or !! throws; the dates are read back from epoch milliseconds.
      UserSession(
        cursor.getString(0)!!,
        Instant.fromEpochMilliseconds(cursor.getLong(1)!!),
        Instant.fromEpochMilliseconds(cursor.getLong(2)!!),
        cursor.getString(3)!!,
        userKey?.let { EntityId(it, cursor.getString(5)!!) }
      )
    }) {
      override fun execute(): SqlCursor = driver.executeQuery(-1470396614,
          """SELECT * FROM userSession""", 0)

      override fun toString(): String = "UserSession.sq:selectSession"
    }

  override fun insertSession(userSession: UserSession) {
    // Keyed by session id only: the same id replaces its row, while a new id adds another beside
    // the old ones, which selectSession then returns too. Dates are stored as epoch milliseconds,
    // so finer parts are lost.
    driver.execute(1081722395, """INSERT OR REPLACE INTO userSession VALUES (?, ?, ?, ?, ?, ?)""", 6) {
      bindString(1, userSession.id)
      bindLong(2, userSession.loginDate.toEpochMilliseconds())
      bindLong(3, userSession.expiryDate.toEpochMilliseconds())
      bindString(4, userSession.userName)
      bindString(5, userSession.userId?.key)
      bindString(6, userSession.userId?.storeNumber)
    }
    notifyQueries(1081722395) { selectSession }
  }

  override fun removeAllSessions() {
    // Empties the table, so selectSession finds no rows after its listeners re-run.
    driver.execute(-1944254286, """DELETE FROM userSession""", 0)
    notifyQueries(-1944254286) { selectSession }
  }
}
