/*
 * Translates through Translator.default, falling back to the receiver when it is unset.
 */
package com.bridabex.localization

val String.localized: String
  get() = Translator.default?.translate(this) ?: this
