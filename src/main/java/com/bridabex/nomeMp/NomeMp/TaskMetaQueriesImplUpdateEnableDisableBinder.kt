/*
 * Binds the two parameters of an enable-or-disable update: the new isEnabled flag and the id of
 * the row to change, encoded through the taskMeta id adapter.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.squareup.sqldelight.db.SqlPreparedStatement

internal class TaskMetaQueriesImplUpdateEnableDisableBinder(
  private val isEnabled: Boolean,
  private val impl: TaskMetaQueriesImpl,
  private val id: EntityId,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Binds the flag at 1 and the id at 2, as 1 or 0.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindLong(1, if (isEnabled) 1L else 0L)
    statement.bindString(2, impl.database.taskMetaAdapter.idAdapter.encode(id))
  }
}
