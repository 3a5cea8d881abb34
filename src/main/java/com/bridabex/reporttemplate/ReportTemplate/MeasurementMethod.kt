package com.bridabex.reporttemplate.ReportTemplate

/**
 * How an action's value was taken, as the template shows it; the same kinds as the app's
 * Constants.MeasurementMethod. A MANUAL value is flagged "(M)" in the report.
 */
enum class MeasurementMethod {
  MANUAL,
  PROBE,
  INFRARED,
  SUBTEMP360
}
