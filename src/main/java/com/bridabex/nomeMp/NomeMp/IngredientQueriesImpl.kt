/*
 * Writes and reads ingredient rows. insert and updateEnableDisable change the table and then send
 * change notifications, while five select methods build queries that decode each row back into
 * Ingredient or IngredientWithCategory. Ids, and the optional category and recognition-label ids,
 * pass through the database's ingredient adapter in both directions, so a value encoded on insert
 * must decode to the same id on read. Booleans are stored as 1 or 0 and read back by comparing
 * with 1. The task-meta lookup joins the taskMetaAssignedIngredient rows that
 * TaskMetaAssignedIngredientQueriesImpl writes.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Ingredient
import com.bridabex.nomeMp.data.IngredientQueries
import com.bridabex.nomeMp.data.IngredientWithCategory
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList

internal class IngredientQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), IngredientQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  /**
   * Upserts one whole row. The ten placeholders fill the table's columns by position, so the bind
   * order must follow the table's column order. A row that clashes with an existing primary or
   * unique key replaces the old row instead of failing.
   */
  override fun insert(ingredient: Ingredient) {
    driver.execute(1874908106, """INSERT OR REPLACE INTO ingredient VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 10) {
      bindString(1, database.ingredientAdapter.idAdapter.encode(ingredient.id))
      bindString(2, ingredient.key)
      bindString(3, ingredient.storeNumber)
      bindString(4, ingredient.name)
      // A null categoryId skips the adapter and binds SQL NULL, which the readers turn back into
      // null through the matching ?.let.
      bindString(5, ingredient.categoryId?.let { database.ingredientAdapter.categoryIdAdapter.encode(it) })
      // true is stored as 1 and false as 0; readers treat only 1 as true, so a stored 2 would read
      // as false.
      bindLong(6, if (ingredient.isEnabled) 1L else 0L)
      bindString(7, ingredient.imageName)
      bindString(8, ingredient.zyIngKey)
      bindString(9, ingredient.recognitionLabelId?.let { database.ingredientAdapter.recognitionLabelIdAdapter.encode(it) })
      bindLong(10, if (ingredient.isRemoved) 1L else 0L)
    }
    // This runs only after execute returns, so an insert that throws never reaches the
    // notification.
    notifyQueries(1874908106) { database.liveQueries() }
  }

  /**
   * Looks up by id with no isRemoved filter, so a soft-removed ingredient is still returned; an
   * unknown id gives an empty result.
   */
  override fun selectIngredient(id: EntityId): Query<Ingredient> =
    BoundQuery(queries, driver, 747710398, """SELECT * FROM ingredient WHERE id = ?""", 1, "Ingredient.sq:selectIngredient", {
      bindString(1, database.ingredientAdapter.idAdapter.encode(id))
    }, { cursor ->
    Ingredient(
      database.ingredientAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)?.let { database.ingredientAdapter.categoryIdAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.ingredientAdapter.recognitionLabelIdAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  })

  /**
   * Returns only non-removed rows of the store, sorted by name with SQLite's default text
   * comparison. Disabled ingredients are still included, because isEnabled is not filtered.
   */
  override fun selectForStore(storeNumber: String): Query<Ingredient> =
    BoundQuery(queries, driver, 500784837, """SELECT * FROM ingredient WHERE storeNumber = ? AND isRemoved = 0 ORDER BY name""", 1, "Ingredient.sq:selectForStore", {
      bindString(1, storeNumber)
    }, { cursor ->
    Ingredient(
      database.ingredientAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)?.let { database.ingredientAdapter.categoryIdAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.ingredientAdapter.recognitionLabelIdAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  })

  /**
   * Both the assignment and the ingredient must be unremoved. An ingredient linked to the same
   * task meta by two live assignment rows comes back twice.
   */
  override fun selectIngredientForTaskMeta(taskMetaId: EntityId): Query<Ingredient> =
    BoundQuery(queries, driver, 1494772341, """SELECT ingredient.* FROM ingredient INNER JOIN taskMetaAssignedIngredient AS assigned ON assigned.ingredientId = ingredient.id WHERE assigned.taskMetaId = ? AND assigned.isRemoved = 0 AND ingredient.isRemoved = 0""", 1, "Ingredient.sq:selectIngredientForTaskMeta", {
      // The id is encoded with the taskMeta id adapter and compared with
      // taskMetaAssignedIngredient.taskMetaId, which that table's insert writes through its own
      // adapter.
      bindString(1, database.taskMetaAdapter.idAdapter.encode(taskMetaId))
    }, { cursor ->
    Ingredient(
      database.ingredientAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)?.let { database.ingredientAdapter.categoryIdAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.ingredientAdapter.recognitionLabelIdAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  })

  /**
   * The LEFT JOIN keeps the ingredient when it has no category or when its categoryId points at a
   * missing row; categoryName, the eleventh column, is then null. Removed ingredients are returned
   * as well.
   */
  override fun ingredientWithCategory(id: EntityId): Query<IngredientWithCategory> =
    BoundQuery(queries, driver, 1677528934, """SELECT ingredient.*, category.name AS categoryName FROM ingredient LEFT JOIN category ON ingredient.categoryId = category.id WHERE ingredient.id = ?""", 1, "Ingredient.sq:ingredientWithCategory", {
      bindString(1, database.ingredientAdapter.idAdapter.encode(id))
    }, { cursor ->
    IngredientWithCategory(
      database.ingredientAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)?.let { database.ingredientAdapter.categoryIdAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.ingredientAdapter.recognitionLabelIdAdapter.decode(it) },
      cursor.getLong(9)!! == 1L,
      cursor.getString(10)
    )
  })

  /**
   * Keeps the store's non-removed ingredients that carry a recognition label. Because NULL labels
   * are filtered out, column 8 is never null here, although the mapper still reads it as nullable.
   */
  override fun selectWithRecognitionLabel(storeNumber: String): Query<Ingredient> =
    BoundQuery(queries, driver, 1521673232, """SELECT * FROM ingredient WHERE storeNumber = ? AND recognitionLabelId IS NOT NULL AND isRemoved = 0""", 1, "Ingredient.sq:selectWithRecognitionLabel", {
      bindString(1, storeNumber)
    }, { cursor ->
    Ingredient(
      database.ingredientAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)?.let { database.ingredientAdapter.categoryIdAdapter.decode(it) },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)?.let { database.ingredientAdapter.recognitionLabelIdAdapter.decode(it) },
      cursor.getLong(9)!! == 1L
    )
  })

  /**
   * Changes only isEnabled of the row with this id. An unknown id updates nothing, but the
   * notification below still runs. isEnabled is parameter 1 and id is parameter 2, matching the
   * SQL order.
   */
  override fun updateEnableDisable(isEnabled: Boolean, id: EntityId) {
    driver.execute(1761813547, """UPDATE ingredient SET isEnabled = ? WHERE id = ?""", 2, {
      bindLong(1, if (isEnabled) 1L else 0L)
      bindString(2, database.ingredientAdapter.idAdapter.encode(id))
    })
    notifyQueries(1761813547) { database.liveQueries() }
  }
}
