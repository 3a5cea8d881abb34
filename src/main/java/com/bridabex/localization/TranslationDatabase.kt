/*
 * Entry point to the translation database. Schema and the invoke operator hand off to the schema
 * and newInstance extensions, so TranslationDatabase(driver) builds an instance over the given
 * driver.
 */
package com.bridabex.localization

import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver
import com.bridabex.localization.localization.newInstance
import com.bridabex.localization.localization.schema

interface TranslationDatabase : Transacter {
  val translationQueries: TranslationQueries

  companion object {
    val Schema: SqlDriver.Schema
      get() = TranslationDatabase::class.schema

    operator fun invoke(driver: SqlDriver): TranslationDatabase =
      TranslationDatabase::class.newInstance(driver)
  }
}
