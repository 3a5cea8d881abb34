/*
 * A pluggable translator; the one-argument translate passes the key as the value too.
 */
package com.bridabex.localization

interface Translator {
  fun translate(key: String): String { return translate(key, key) }
  fun translate(key: String, value: String): String

  companion object {
    var `default`: Translator? = null
  }
}
