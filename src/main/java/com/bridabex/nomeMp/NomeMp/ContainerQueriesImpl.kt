/*
 * Stores containers in the shared database: insert and updateName write, deleteContainer removes
 * by id, and two selects read a store's or an ingredient's containers as live queries. Every write
 * ends by telling all live queries of the database to run again, so an open list of containers
 * refreshes after any change, including one to another table's query.
 */
package com.bridabex.nomeMp.NomeMp

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Container
import com.bridabex.nomeMp.data.ContainerQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlinx.datetime.Instant

internal class ContainerQueriesImpl(
  internal val database: TempSharedDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), ContainerQueries {
  /** The live queries of this file; every write re-runs all live queries of the database. */
  internal val queries: MutableList<Query<*>> = copyOnWriteList()

  override fun insert(container: Container) {
    // Binds in the table's column order because the statement names no columns; the id, the
    // ingredient id and updatedAt each go through their own adapter.
    driver.execute(1036839546, """INSERT OR REPLACE INTO container VALUES (?, ?, ?, ?, ?, ?, ?)""", 7) {
      bindString(1, database.containerAdapter.idAdapter.encode(container.id))
      bindString(2, container.key)
      bindString(3, container.storeNumber)
      bindString(4, container.name)
      bindString(5, database.containerAdapter.ingredientIdAdapter.encode(container.ingredientId))
      bindLong(6, database.containerAdapter.updatedAtAdapter.encode(container.updatedAt))
      bindLong(7, container.syncStatus.toLong())
    }
    notifyQueries(1036839546) { database.liveQueries() }
  }

  override fun deleteContainer(id: EntityId) {
    // Deleting an id with no row changes nothing but still notifies the live queries.
    driver.execute(350165109, """DELETE FROM container WHERE id = ?""", 1, {
      bindString(1, database.containerAdapter.idAdapter.encode(id))
    })
    notifyQueries(350165109) { database.liveQueries() }
  }

  /**
   * Matches on the ingredient id as encoded by the ingredient adapter, the same encoding insert
   * wrote, so equal ids compare equal as text.
   */
  override fun selectContainersForIngredient(ingredientId: EntityId): Query<Container> =
    BoundQuery(queries, driver, 1799701259, """SELECT * FROM container WHERE ingredientId = ?""", 1, "Container.sq:selectContainersForIngredient", {
      bindString(1, database.containerAdapter.ingredientIdAdapter.encode(ingredientId))
    }, { cursor ->
    Container(
      database.containerAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.containerAdapter.ingredientIdAdapter.decode(cursor.getString(4)!!),
      database.containerAdapter.updatedAtAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!.toInt()
    )
  })

  /**
   * storeNumber is compared as plain text, with no adapter.
   */
  override fun selectContainersForStore(storeNumber: String): Query<Container> =
    BoundQuery(queries, driver, 653577063, """SELECT * FROM container WHERE storeNumber = ?""", 1, "Container.sq:selectContainersForStore", {
      bindString(1, storeNumber)
    }, { cursor ->
    Container(
      database.containerAdapter.idAdapter.decode(cursor.getString(0)!!),
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      database.containerAdapter.ingredientIdAdapter.decode(cursor.getString(4)!!),
      database.containerAdapter.updatedAtAdapter.decode(cursor.getLong(5)!!),
      cursor.getLong(6)!!.toInt()
    )
  })

  override fun updateName(name: String, updatedAt: Instant, id: EntityId) {
    // Changes name and updatedAt together; every other column, syncStatus among them, keeps its
    // value.
    driver.execute(350878261, """UPDATE container SET name = ?, updatedAt = ? WHERE id = ?""", 3, {
      bindString(1, name)
      bindLong(2, database.containerAdapter.updatedAtAdapter.encode(updatedAt))
      bindString(3, database.containerAdapter.idAdapter.encode(id))
    })
    notifyQueries(350878261) { database.liveQueries() }
  }
}
