/*
 * Stores translations of entity fields in an SQLDelight database and looks them up. translate
 * first tries the exact language tag, then only the part before the first hyphen.
 * updateTranslations writes one row per non-empty language code, then deletes every row whose
 * value is empty.
 */
package com.bridabex.localization

import com.soywiz.krypto.md5
import com.squareup.sqldelight.db.SqlDriver
import com.bridabex.delightUtils.platformSqlDriver

class EntityLocalizerImpl internal constructor(
  private val driver: SqlDriver = platformSqlDriver("Translation.db", TranslationDatabase.Schema),
) : EntityLocalizer {
  private val database by lazy { TranslationDatabase(driver) }

  override fun translate(tableKey: String, fieldName: String, language: String): String? =
    // First time we try to search it as-is
    database.translationQueries.translationWithLanguage(tableKey, fieldName, language)
      .executeAsOneOrNull()
    // If lookup failed we try to search with Country code stripped
    ?: language.split("-").first().let {
      // For example "en-US" falls back to "en"; a tag with no hyphen simply repeats the same
      // query.
      database.translationQueries.translationWithLanguage(tableKey, fieldName, it)
        .executeAsOneOrNull()
    }

  override fun updateTranslations(data: List<EntityFieldTranslationsJson>) {
    data.forEach { translation ->
      translation.values.forEach { (language, value) ->
        if (language.isNotEmpty()) {
          // The row key is the MD5 hex of tableKey, field and language joined together, so sending
          // the same triple again updates the existing row instead of adding one.
          val key = (translation.tableKey + translation.field + language)
            .encodeToByteArray().md5().hex
          database.translationQueries.insertOrUpdate(
            TranslationEntry(
              key,
              translation.tableKey,
              translation.field,
              language,
              value,
            )
          )
        }
      }
    }

    // Deleting all rows with empty values
    database.translationQueries.cleanUpEmptyValues()
  }
}
