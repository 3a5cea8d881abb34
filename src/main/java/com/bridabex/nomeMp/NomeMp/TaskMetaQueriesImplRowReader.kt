/*
 * Turns one SQLDelight cursor row into a result of the caller's chosen type T. It reads fourteen
 * columns by position and decodes the custom-typed ones through the adapters in
 * impl.database.taskMetaAdapter, then passes all of them, in order, to a fourteen-argument mapper.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskType
import com.squareup.sqldelight.db.SqlCursor

/**
 * The mapper's parameters must line up with columns 0 to 13. Every column except 5 is forced with
 * !!, so a NULL there throws, while column 5 may be NULL and is narrowed from Long to Int. Only
 * exactly 1L reads as true, so a stored 2 in a flag column becomes false.
 */
internal class TaskMetaQueriesImplRowReader<T>(
  private val mapper: Function14<EntityId, String, String, String, TaskType, Int?, EntityId, EntityId, Boolean, Boolean, Boolean, List<String>, Boolean, Boolean, T>,
  private val impl: TaskMetaQueriesImpl,
) : Function1<SqlCursor, T> {
  // Reads one row column by column; boolean columns are stored as 0/1.
  override fun invoke(cursor: SqlCursor): T = mapper(
    impl.database.taskMetaAdapter.idAdapter.decode(cursor.getString(0)!!),
    cursor.getString(1)!!,
    cursor.getString(2)!!,
    cursor.getString(3)!!,
    impl.database.taskMetaAdapter.typeAdapter.decode(cursor.getString(4)!!),
    cursor.getLong(5)?.toInt(),
    impl.database.taskMetaAdapter.workflowIdAdapter.decode(cursor.getString(6)!!),
    impl.database.taskMetaAdapter.checkListIdAdapter.decode(cursor.getString(7)!!),
    cursor.getLong(8)!! == 1L,
    cursor.getLong(9)!! == 1L,
    cursor.getLong(10)!! == 1L,
    impl.database.taskMetaAdapter.unitsNamesAdapter.decode(cursor.getString(11)!!),
    cursor.getLong(12)!! == 1L,
    cursor.getLong(13)!! == 1L
  )
}
