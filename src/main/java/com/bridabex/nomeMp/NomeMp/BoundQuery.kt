package com.bridabex.nomeMp.NomeMp

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * A query of one of the .sq files: its statement, how its parameters are bound and how a row is
 * read. A null identifier (statements whose text depends on a list's size) is not cached.
 */
internal class BoundQuery<out T : Any>(
  queries: MutableList<Query<*>>,
  private val driver: SqlDriver,
  private val identifier: Int?,
  private val sql: String,
  private val parameters: Int,
  private val label: String,
  private val binders: (SqlPreparedStatement.() -> Unit)?,
  mapper: (SqlCursor) -> T,
) : Query<T>(queries, mapper) {
  override fun execute(): SqlCursor = driver.executeQuery(identifier, sql, parameters, binders)

  override fun toString(): String = label
}
