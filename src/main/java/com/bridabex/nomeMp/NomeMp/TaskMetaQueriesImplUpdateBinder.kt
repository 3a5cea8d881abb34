/*
 * Binds the values of a task-meta update to a prepared SQLDelight statement. The eleven new column
 * values fill parameters 1 to 11, and the row id goes last at 12. Custom types are encoded through
 * the adapters in impl.database.taskMetaAdapter, and booleans become 1L or 0L.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskType
import com.squareup.sqldelight.db.SqlPreparedStatement

/**
 * Captures every value at construction, so invoking it only binds. id is the last parameter both
 * here and in the binding order.
 */
internal class TaskMetaQueriesImplUpdateBinder(
  private val name: String,
  private val impl: TaskMetaQueriesImpl,
  private val type: TaskType,
  private val minRequiredIngredientCount: Int?,
  private val workflowId: EntityId,
  private val checkListId: EntityId,
  private val isRequired: Boolean,
  private val isEnabled: Boolean,
  private val isRemoved: Boolean,
  private val unitsNames: List<String>,
  private val allowPostponingCorrectiveActions: Boolean,
  private val allowScheduleCustomization: Boolean,
  private val id: EntityId,
) : Function1<SqlPreparedStatement, Unit> {
  /**
   * Indices are 1-based and must follow the placeholder order of the update SQL.
   */
  override fun invoke(statement: SqlPreparedStatement) {
    statement.bindString(1, name)
    statement.bindString(2, impl.database.taskMetaAdapter.typeAdapter.encode(type))
    // A null count binds SQL NULL through the nullable bindLong, while a count of 7 binds 7L.
    statement.bindLong(3, minRequiredIngredientCount?.toLong())
    statement.bindString(4, impl.database.taskMetaAdapter.workflowIdAdapter.encode(workflowId))
    statement.bindString(5, impl.database.taskMetaAdapter.checkListIdAdapter.encode(checkListId))
    // true binds 1L and false binds 0L, which the row reader turns back into a Boolean by
    // comparing with 1L.
    statement.bindLong(6, if (isRequired) 1L else 0L)
    statement.bindLong(7, if (isEnabled) 1L else 0L)
    statement.bindLong(8, if (isRemoved) 1L else 0L)
    // The whole list goes into one string column, encoded here and decoded by the same adapter
    // when read.
    statement.bindString(9, impl.database.taskMetaAdapter.unitsNamesAdapter.encode(unitsNames))
    statement.bindLong(10, if (allowPostponingCorrectiveActions) 1L else 0L)
    statement.bindLong(11, if (allowScheduleCustomization) 1L else 0L)
    // The id is encoded with the same idAdapter the row reader uses for column 0.
    statement.bindString(12, impl.database.taskMetaAdapter.idAdapter.encode(id))
  }
}
