/*
 * Stores translated texts in an SQLite table and reads them back as live queries.
 * TranslationDatabase::class.schema creates the table and newInstance wraps a driver, and all
 * reads and writes go through TranslationQueriesImpl. Writing a row or removing empty values
 * notifies the list of live lookups, so a lookup with listeners runs again and sees the new text.
 */
package com.bridabex.localization.localization

import com.bridabex.localization.TranslationDatabase
import com.bridabex.localization.TranslationEntry
import com.bridabex.localization.TranslationQueries
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import com.squareup.sqldelight.internal.copyOnWriteList
import kotlin.reflect.KClass

internal val KClass<TranslationDatabase>.schema: SqlDriver.Schema
  get() = TranslationDatabaseImpl.Schema

internal fun KClass<TranslationDatabase>.newInstance(driver: SqlDriver): TranslationDatabase =
    TranslationDatabaseImpl(driver)

private class TranslationDatabaseImpl(
  driver: SqlDriver,
) : TransacterImpl(driver), TranslationDatabase {
  override val translationQueries: TranslationQueriesImpl = TranslationQueriesImpl(this, driver)

  object Schema : SqlDriver.Schema {
    override val version: Int
      get() = 1

    // key is the primary key, so each key holds one row; value may be an empty string until
    // cleanUpEmptyValues removes it.
    override fun create(driver: SqlDriver) {
      driver.execute(null, """
          |CREATE TABLE translation (
          |  key TEXT NOT NULL PRIMARY KEY,
          |  tableKey TEXT NOT NULL,
          |  fieldName TEXT NOT NULL,
          |  language TEXT NOT NULL,
          |  value TEXT NOT NULL
          |)
          """.trimMargin(), 0)
    }

    override fun migrate(
      driver: SqlDriver,
      oldVersion: Int,
      newVersion: Int,
    ) {
    }
  }
}

private class TranslationQueriesImpl(
  private val database: TranslationDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), TranslationQueries {
  /**
   * Holds the translationWithLanguage queries that have listeners; inserts and clean-ups notify
   * exactly this list.
   */
  internal val translationWithLanguage: MutableList<Query<*>> = copyOnWriteList()

  override fun translationWithLanguage(
    tableKey: String,
    fieldName: String,
    language: String,
  ): Query<String> = TranslationWithLanguageQuery(tableKey, fieldName, language) { cursor ->
    cursor.getString(0)!!
  }

  override fun insertOrUpdate(entry: TranslationEntry) {
    // Because key is the primary key, a row for an existing key is replaced rather than rejected;
    // the five values are bound in the table's column order since the statement names no columns.
    driver.execute(-1262356442, """INSERT OR REPLACE INTO translation VALUES (?, ?, ?, ?, ?)""", 5) {
      bindString(1, entry.key)
      bindString(2, entry.tableKey)
      bindString(3, entry.fieldName)
      bindString(4, entry.language)
      bindString(5, entry.value_)
    }
    // Inside a transaction the notice waits for the commit; outside one the listeners hear at
    // once.
    notifyQueries(-1262356442) { database.translationQueries.translationWithLanguage }
  }

  override fun cleanUpEmptyValues() {
    driver.execute(1352174513, """DELETE FROM translation WHERE value = ''""", 0)
    notifyQueries(1352174513) { database.translationQueries.translationWithLanguage }
  }

  private inner class TranslationWithLanguageQuery<out T : Any>(
    val tableKey: String,
    val fieldName: String,
    val language: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(translationWithLanguage, mapper) {
    /**
     * Matches on all three columns, so several keys sharing them give several results; value is
     * NOT NULL, which keeps the mapper's !! from failing.
     */
    override fun execute(): SqlCursor = driver.executeQuery(-1876437151, """
        |SELECT value FROM translation
        |WHERE tableKey = ? AND fieldName = ? AND language = ?
        """.trimMargin(), 3) {
      bindString(1, tableKey)
      bindString(2, fieldName)
      bindString(3, language)
    }

    override fun toString(): String = "Translation.sq:translationWithLanguage"
  }
}
