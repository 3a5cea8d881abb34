/*
 * Wraps one recorded checklist action so Korte templates can read it by name. The registry block
 * exposes the constructor values, the derived values and six cell-building methods under string
 * keys. The title and user name are HTML-escaped once and wrapped in RawString, so templates print
 * them as given. The time, date and manual-flag values are computed lazily on first read. The
 * temperature conversions are recomputed on every access. The table-cell helpers combine an
 * escaped value with an inline style chosen from isInRange.
 */
package com.bridabex.reporttemplate.ReportTemplate

import com.soywiz.korte.RawString
import com.soywiz.korte.dynamic.DynamicType
import com.bridabex.reporttemplate.htmlEscape
import com.bridabex.utils.datetime.DateTimeFormatter
import kotlinx.datetime.Instant

class Action(
    val nodeKey: String,
    val variableName: String,
    title: String,
    val rawValue: Any?,
    val value: String?,
    val uom: String,
    val isTaken: Boolean,
    val method: MeasurementMethod?,
    val resultVariable: MeasurementVariable,
    val isInRange: Boolean?,
    val instant: Instant?,
    userName: String
  ) : DynamicType<Action> by DynamicType<Action>({
    /**
     * The title and userName references resolve to the escaped RawString members declared in the
     * class body, not to the plain constructor strings.
     */
    register(
      Action::nodeKey,
      Action::variableName,
      Action::title,
      Action::rawValue,
      Action::value,
      Action::uom,
      Action::isTaken,
      Action::method,
      Action::resultVariable,
      Action::isInRange,
      Action::instant,
      Action::userName,
      Action::isManual,
      Action::time,
      Action::shortDate,
      Action::mediumDate,
      Action::celsiusValue,
      Action::fahrenheitValue
    )
    /**
     * Methods are registered under string keys so templates can call them by name, for example
     * valueTd.
     */
    register("valueStyleBg") { valueStyleBg() }
    register("valueStyle") { valueStyle() }
    register("valueTd") { valueTd() }
    register("valueTdBg") { valueTdBg() }
    register("valueTdBgManualFlagged") { valueTdBgManualFlagged() }
    register("valueTdManualFlagged") { valueTdManualFlagged() }
  }) {
  // Inside the lazy block, title is the constructor String, so escaping runs only once, on first
  // read.
  val title: RawString by lazy { RawString(htmlEscape(title)) }
  val userName: RawString by lazy { RawString(htmlEscape(userName)) }
  val isManual: Boolean by lazy { method == MeasurementMethod.MANUAL }
  // A None style drops that half of the output, so time has only the time and shortDate and
  // mediumDate have only the date. All three are null when instant is null.
  val time: String? by lazy { instant?.let { DateTimeFormatter.locale(DateTimeFormatter.Style.None, DateTimeFormatter.Style.Short).format(it) } }
  val shortDate: String? by lazy { instant?.let { DateTimeFormatter.locale(DateTimeFormatter.Style.Short, DateTimeFormatter.Style.None).format(it) } }
  val mediumDate: String? by lazy { instant?.let { DateTimeFormatter.locale(DateTimeFormatter.Style.Medium, DateTimeFormatter.Style.None).format(it) } }

  /**
   * Returns Celsius value for a given Temperature Action
   * Returns null if the action is not a temperature measurement or if [rawValue] is not a [Number],
   * or if [uom] does not contain "c" or "f"
   */
  val celsiusValue: Float?
    get() =
      if (resultVariable == MeasurementVariable.TEMPERATURE) {
        ((rawValue as? Number)?.toFloat())?.let { measurement ->
          when {
            // The "c" check runs first, so a uom containing both letters counts as Celsius. For
            // example, 212 with "°F" gives (212 - 32) * 5 / 9 = 100.
            uom.lowercase().contains("c") -> measurement
            uom.lowercase().contains("f") -> (measurement - 32).times(5).div(9)
            else -> null
          }
        }
      } else null

  /**
   * Returns Fahrenheit value for a given Temperature Action
   * Returns null if the action is not a temperature measurement or if [rawValue] is not a [Number],
   * or if [uom] does not contain "c" or "f"
   */
  val fahrenheitValue: Float?
    get() =
      if (resultVariable == MeasurementVariable.TEMPERATURE) {
        ((rawValue as? Number)?.toFloat())?.let { measurement ->
          when {
            // For example, 100 with "°C" gives 100 * 9 / 5 + 32 = 212.
            uom.lowercase().contains("c") -> measurement.times(9).div(5) + 32
            uom.lowercase().contains("f") -> measurement
            else -> null
          }
        }
      } else null

  fun valueStyle(): String {
    // A null isInRange means no range verdict, so the value gets no colour.
    return when (isInRange) {
      true -> "color: #008938;"
      false -> "color: red;"
      null -> ""
    }
  }

  // Works like valueStyle, but an out-of-range value gets white text on a filled background.
  fun valueStyleBg(): String {
    return when (isInRange) {
      true -> "color: #008938;"
      false -> "color: white; background-color: #DD3705;"
      null -> ""
    }
  }

  // Only the value is escaped, because the style comes from fixed strings. RawString stops the
  // template from escaping the markup again.
  fun valueTd(): RawString {
    return RawString("<td style = '${valueStyle()}'>${htmlEscape(value.toString())}</td>")
  }

  fun valueTdBg(): RawString {
    return RawString("<td style = '${valueStyleBg()}'>${htmlEscape(value.toString())}</td>")
  }

  // The (M) subscript is red when isInRange is true, where the cell has no background. Otherwise
  // it is white, to show against the filled out-of-range cell.
  fun valueTdBgManualFlagged(): RawString {
    return if (isManual) {
      val color = if (isInRange == true) "red" else "white"
      RawString("<td style = '${valueStyleBg()}'>${htmlEscape(value.toString())} <sub class = 'manualFlag' style = 'color: $color'>(M)</sub></td>")
    } else {
      RawString("<td style = '${valueStyleBg()}'>${htmlEscape(value.toString())}</td>")
    }
  }

  // Cells built from valueStyle have no background, so the manual flag is always red.
  fun valueTdManualFlagged(): RawString {
    return if (isManual) {
      RawString("<td style = '${valueStyle()}'>${htmlEscape(value.toString())} <span class = 'manualFlag' style = 'color: red'>(M)</span></td>")
    } else {
      RawString("<td style = '${valueStyle()}'>${htmlEscape(value.toString())}</td>")
    }
  }
}
