package com.bridabex.localization

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

/**
 * Extends Transacter so callers can group these calls in one transaction.
 */
interface TranslationQueries : Transacter {
  /** Queries the translation value for the given table key, field and language. */
  fun translationWithLanguage(tableKey: String, fieldName: String, language: String): Query<String>
  /** Inserts or update the row in the table. */
  fun insertOrUpdate(entry: TranslationEntry)
  /** Deletes all rows with empty values. */
  fun cleanUpEmptyValues()
}
