package com.bridabex.localization

/**
 * Worker for storing translations and looking up localized values of entity fields.
 */
interface EntityLocalizer {
  /** Looks up the translation value in the table basing on the provided parameters. */
  fun translate(tableKey: String, fieldName: String, language: String): String?
  /** Performs an update with the provided translation data. */
  fun updateTranslations(data: List<EntityFieldTranslationsJson>)

  companion object {
    // Shared instance on the default on-disk database, created when the companion is first used.
    val default: EntityLocalizer = EntityLocalizerImpl()
  }
}
