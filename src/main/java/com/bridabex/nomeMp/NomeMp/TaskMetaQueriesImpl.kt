/*
 * Writes and reads task metas. insert upserts full rows, updateEnableDisable and update change
 * existing rows, and each write then notifies live queries. Seven select methods find task metas
 * by id, by ingredient or equipment-type assignment, by keys, by type, or by checklist. All of
 * them except the count query pass rows to TaskMetaQueriesImplRowReader together with a mapper
 * object and this instance. The task type, ids and the list of unit names are converted by the
 * taskMeta adapter, and two selects build their IN lists at call time from a collection.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaQueries
import com.bridabex.nomeMp.data.TaskType
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class TaskMetaQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TaskMetaQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Fourteen values fill the columns in table order, and each of the five booleans is stored as 1
   * or 0.
   */
  override fun insert(taskMeta: TaskMeta) {
    driver.execute(945107043, """INSERT OR REPLACE INTO taskMeta VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 14) {
      bindString(1, database.taskMetaAdapter.idAdapter.encode(taskMeta.id))
      bindString(2, taskMeta.key)
      bindString(3, taskMeta.storeNumber)
      bindString(4, taskMeta.name)
      // type goes through typeAdapter to text; selectTasksForType and selectTasksCountForType
      // encode their TaskType with the same adapter, so stored and queried values compare equal.
      bindString(5, database.taskMetaAdapter.typeAdapter.encode(taskMeta.type))
      // A null minRequiredIngredientCount is stored as NULL.
      bindLong(6, taskMeta.minRequiredIngredientCount?.toLong())
      bindString(7, database.taskMetaAdapter.workflowIdAdapter.encode(taskMeta.workflowId))
      bindString(8, database.taskMetaAdapter.checkListIdAdapter.encode(taskMeta.checkListId))
      bindLong(9, if (taskMeta.isRequired) 1L else 0L)
      bindLong(10, if (taskMeta.isEnabled) 1L else 0L)
      bindLong(11, if (taskMeta.isRemoved) 1L else 0L)
      // The unitsNames list is packed into one text column by its adapter.
      bindString(12, database.taskMetaAdapter.unitsNamesAdapter.encode(taskMeta.unitsNames))
      bindLong(13, if (taskMeta.allowPostponingCorrectiveActions) 1L else 0L)
      bindLong(14, if (taskMeta.allowScheduleCustomization) 1L else 0L)
    }
    notifyQueries(945107043) { database.liveQueries() }
  }

  /**
   * Filters on id alone, so removed task metas are still returned.
   */
  override fun select(id: EntityId): Query<TaskMeta> =
    BoundQuery(queries, driver, 1222877862, """SELECT * FROM taskMeta WHERE id = ?""", 1, "TaskMeta.sq:select", {
      bindString(1, database.taskMetaAdapter.idAdapter.encode(id))
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplTaskMetaMapper, this))

  /**
   * The ingredient id is encoded with the taskMetaAssignedIngredient adapter, the one that table's
   * insert uses. Both the link and the task meta must be unremoved, and a task meta linked twice
   * to the ingredient appears twice.
   */
  override fun selectForIngredient(ingredientId: EntityId): Query<TaskMeta> =
    BoundQuery(queries, driver, 362462836, """SELECT taskMeta.* FROM taskMeta INNER JOIN taskMetaAssignedIngredient AS assigned ON assigned.taskMetaId = taskMeta.id WHERE assigned.ingredientId = ? AND assigned.isRemoved = 0 AND taskMeta.isRemoved = 0""", 1, "TaskMeta.sq:selectForIngredient", {
      bindString(1, database.taskMetaAssignedIngredientAdapter.ingredientIdAdapter.encode(ingredientId))
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplTaskMetaMapper, this))

  /**
   * Follows the same pattern for equipment types, encoding the argument with the
   * taskMetaAssignedEquipmentType adapter.
   */
  override fun selectForEquipmentType(equipmentTypeId: EntityId): Query<TaskMeta> =
    BoundQuery(queries, driver, 1335148133, """SELECT taskMeta.* FROM taskMeta INNER JOIN taskMetaAssignedEquipmentType AS assigned ON assigned.taskMetaId = taskMeta.id WHERE assigned.equipmentTypeId = ? AND assigned.isRemoved = 0 AND taskMeta.isRemoved = 0""", 1, "TaskMeta.sq:selectForEquipmentType", {
      bindString(1, database.taskMetaAssignedEquipmentTypeAdapter.equipmentTypeIdAdapter.encode(equipmentTypeId))
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplTaskMetaMapper, this))

  /**
   * storeId is parameter 1 and the keys take parameters 2 onward. For keys [a, b], the IN list
   * gets two placeholders, giving three parameters in all, with a at index 2 and b at index 3.
   * Removed task metas are not filtered out.
   */
  override fun selectTaskMetas(storeId: String, keys: Collection<String>): Query<TaskMeta> {
    val keysIndexes = createArguments(count = keys.size)
    // The identifier is null instead of a fixed number, because the SQL text differs with each
    // keys.size.
    return BoundQuery(queries, driver, null, """SELECT * FROM taskMeta WHERE storeNumber = ? AND key IN $keysIndexes""", keys.size + 1, "TaskMeta.sq:selectTaskMetas", {
      bindString(1, storeId)
      keys.forEachIndexed { index, keys_ -> bindString(index + 2, keys_) }
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplTaskMetaMapper, this))
  }

  /**
   * Uses the same filter as selectTasksCountForType plus ORDER BY name, but rows go through
   * TaskMetaQueriesImplSelectTasksForTypeMapper instead of the mapper the other selects use.
   */
  override fun selectTasksForType(storeId: String, taskType: TaskType): Query<TaskMeta> =
    BoundQuery(queries, driver, 720687611, """SELECT * FROM taskMeta WHERE storeNumber = ? AND type = ? AND isRemoved = 0 ORDER BY name""", 2, "TaskMeta.sq:selectTasksForType", {
      bindString(1, storeId)
      bindString(2, database.taskMetaAdapter.typeAdapter.encode(taskType))
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplSelectTasksForTypeMapper, this))

  /**
   * COUNT(*) always yields exactly one row, with 0 when nothing matches, so getLong(0)!! never
   * meets NULL.
   */
  override fun selectTasksCountForType(storeId: String, taskType: TaskType): Query<Long> =
    BoundQuery(queries, driver, 365179964, """SELECT COUNT(*) FROM taskMeta WHERE storeNumber = ? AND type = ? AND isRemoved = 0""", 2, "TaskMeta.sq:selectTasksCountForType", {
      bindString(1, storeId)
      bindString(2, database.taskMetaAdapter.typeAdapter.encode(taskType))
    }, { cursor -> cursor.getLong(0)!! })

  /**
   * Parameters start at 1 because there is no leading store argument. Each checklist id is encoded
   * with checkListIdAdapter, the adapter insert uses for that column. The query is not limited to
   * a store, and removed task metas are skipped.
   */
  override fun tasksForChecklists(checklistIds: Collection<EntityId>): Query<TaskMeta> {
    val checklistIdsIndexes = createArguments(count = checklistIds.size)
    return BoundQuery(queries, driver, null, """SELECT * FROM taskMeta WHERE checkListId IN $checklistIdsIndexes AND isRemoved = 0""", checklistIds.size, "TaskMeta.sq:tasksForChecklists", {
      checklistIds.forEachIndexed { index, checklistIds_ -> bindString(index + 1, database.taskMetaAdapter.checkListIdAdapter.encode(checklistIds_)) }
    }, TaskMetaQueriesImplRowReader(TaskMetaQueriesImplTaskMetaMapper, this))
  }

  /**
   * Binding is handed to TaskMetaQueriesImplUpdateEnableDisableBinder with isEnabled, this
   * instance and taskId. The SQL expects isEnabled at parameter 1 and id at parameter 2. An
   * unknown id changes nothing, but notifyQueries still runs.
   */
  override fun updateEnableDisable(isEnabled: Boolean, taskId: EntityId) {
    driver.execute(1660012594, """UPDATE taskMeta SET isEnabled = ? WHERE id = ?""", 2, TaskMetaQueriesImplUpdateEnableDisableBinder(isEnabled, this, taskId))
    notifyQueries(1660012594) { database.liveQueries() }
  }

  /**
   * Rewrites every column except id, key and storeNumber, so the caller must pass the full current
   * values, not only the changed ones.
   */
  override fun update(name: String, type: TaskType, minRequiredIngredientCount: Int?, workflowId: EntityId, checkListId: EntityId, isRequired: Boolean, isEnabled: Boolean, isRemoved: Boolean, unitsNames: List<String>, allowPostponingCorrectiveActions: Boolean, allowScheduleCustomization: Boolean, id: EntityId) {
    // There are twelve parameters: the eleven SET values in order, then id. The binder receives
    // them in that order, with this instance placed second.
    driver.execute(1290053235, """UPDATE taskMeta SET name = ?, type = ?, minRequiredIngredientCount = ?, workflowId = ?, checkListId = ?, isRequired = ?, isEnabled = ?, isRemoved = ?, unitsNames = ?, allowPostponingCorrectiveActions = ?, allowScheduleCustomization = ? WHERE id = ?""", 12, TaskMetaQueriesImplUpdateBinder(name, this, type, minRequiredIngredientCount, workflowId, checkListId, isRequired, isEnabled, isRemoved, unitsNames, allowPostponingCorrectiveActions, allowScheduleCustomization, id))
    notifyQueries(1290053235) { database.liveQueries() }
  }
}
