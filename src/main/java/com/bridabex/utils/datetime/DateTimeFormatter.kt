package com.bridabex.utils.datetime

import java.text.DateFormat
import java.util.Date
import kotlinx.datetime.Instant

/**
 * Formats an instant as date and/or time text in the device's locale and time zone. A None
 * style leaves that part out.
 */
class DateTimeFormatter private constructor(private val dateStyle: Style, private val timeStyle: Style) {

  enum class Style(internal val javaStyle: Int) {
    None(-1),
    Short(DateFormat.SHORT),
    Medium(DateFormat.MEDIUM)
  }

  fun format(instant: Instant): String {
    val format = when {
      dateStyle == Style.None -> DateFormat.getTimeInstance(timeStyle.javaStyle)
      timeStyle == Style.None -> DateFormat.getDateInstance(dateStyle.javaStyle)
      else -> DateFormat.getDateTimeInstance(dateStyle.javaStyle, timeStyle.javaStyle)
    }
    return format.format(Date(instant.toEpochMilliseconds()))
  }

  companion object {
    fun locale(dateStyle: Style, timeStyle: Style) = DateTimeFormatter(dateStyle, timeStyle)
  }
}
