package com.bridabex.reporttemplate.ReportTemplate

/**
 * What an action of the template measures; the app's own variable maps onto it one to one
 * (CustomTableRendererKt.toTemplate).
 */
enum class MeasurementVariable {
  BINARY,
  DURATION,
  EXPIRATIONDATE,
  NONE,
  NUMBER,
  SANITIZER,
  TEMPERATURE,
  TEXTINPUT
}
