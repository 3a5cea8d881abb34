/*
 * Renders a loop template through ReportTemplateUseCase and compares the exact HTML. The expected
 * output shows rows ordered by their final action's time, HTML-escaped names and titles, Celsius
 * values next to the Fahrenheit input, and the final value cell coloured by its range result and
 * marked when taken manually.
 */
package com.bridabex.reporttemplate

import com.bridabex.reporttemplate.ReportTemplate.Action
import com.bridabex.reporttemplate.ReportTemplate.ItemMeasurement
import com.bridabex.reporttemplate.ReportTemplate.MeasurementMethod
import com.bridabex.reporttemplate.ReportTemplate.MeasurementVariable
import com.bridabex.reporttemplate.ReportTemplate.Model
import java.text.DateFormat
import java.util.Date
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReportTemplateUseCaseTest {

  /**
   * The title holds angle brackets so the output shows whether text is escaped.
   */
  private fun action(value: Float, inRange: Boolean, method: MeasurementMethod, seconds: Long) = Action(
    "node", "temp", "Temp <core>", value, "$value°F", "°F", true, method,
    MeasurementVariable.TEMPERATURE, inRange, Instant.fromEpochSeconds(seconds), "Ann"
  )

  /**
   * Every row gets the same range text, so only the name and actions differ.
   */
  private fun row(name: String, vararg actions: Action) =
    ItemMeasurement(name, "unit", name, "task", actions.toList(), "list", "section", "41°F - 135°F", "", "")

  /**
   * Uses the default locale and time zone, so the expected times follow the test machine's
   * settings exactly as the rendered output must.
   */
  private fun time(seconds: Long) = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(seconds * 1000))

  @Test
  fun rendersRowsByFinalTimeWithRangeValueCellsAndBothScales() {
    val template = "{% for row in rows %}{{ row.itemName }} {{ row.range }} " +
      "{{ row.actions.firstMeasurement.title }} {{ row.actions.firstMeasurement.celsiusValue }}°C " +
      "{{ row.actions.finalMeasurement.valueTdBgManualFlagged }} {{ row.finalAction.time }};{% endfor %}"
    // Soup is passed first but rendered last, because its final action is at 300 s and Rice &
    // beans' only action is at 200 s.
    val html = ReportTemplateUseCase().renderHtml(template, Model(listOf(
      row("Soup", action(212f, true, MeasurementMethod.PROBE, 100), action(32f, false, MeasurementMethod.MANUAL, 300)),
      row("Rice & beans", action(50f, true, MeasurementMethod.MANUAL, 200))
    ), "°F"))

    // Worked values: 212°F becomes 100.0°C and 50°F becomes 10.0°C; Soup's out-of-range 32°F gets
    // a background colour with white text and flag, while the in-range 50°F only gets coloured
    // text.
    assertEquals(
      "Rice &amp; beans 41°F - 135°F Temp &lt;core&gt; 10.0°C <td style = 'color: #008938;'>50.0°F " +
        "<sub class = 'manualFlag' style = 'color: red'>(M)</sub></td> ${time(200)};" +
        "Soup 41°F - 135°F Temp &lt;core&gt; 100.0°C <td style = 'color: white; background-color: #DD3705;'>32.0°F " +
        "<sub class = 'manualFlag' style = 'color: white'>(M)</sub></td> ${time(300)};",
      html
    )
  }
}
