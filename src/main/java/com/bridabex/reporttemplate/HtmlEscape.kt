package com.bridabex.reporttemplate

/**
 * Escapes the characters that HTML gives a meaning to, so a name shows as text in the report.
 */
fun htmlEscape(text: String): String = buildString {
  text.forEach {
    when (it) {
      '&' -> append("&amp;")
      '<' -> append("&lt;")
      '>' -> append("&gt;")
      '"' -> append("&quot;")
      '\'' -> append("&#39;")
      else -> append(it)
    }
  }
}
