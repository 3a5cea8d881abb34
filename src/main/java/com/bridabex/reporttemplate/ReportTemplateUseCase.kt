package com.bridabex.reporttemplate

import com.bridabex.reporttemplate.ReportTemplate.Model
import com.soywiz.korte.Template
import kotlinx.coroutines.runBlocking

/**
 * Renders a report table's template (korte syntax, as the server sends it) with the table's rows.
 * Values are HTML-escaped unless the model gives them as raw strings.
 */
class ReportTemplateUseCase {
  fun renderHtml(template: String, model: Model): String = runBlocking {
    Template(template)(model)
  }
}
