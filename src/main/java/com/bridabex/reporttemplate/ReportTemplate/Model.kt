/*
 * Template root that exposes the rows, sorted by their final action's instant, together with the
 * temperature unit.
 */
package com.bridabex.reporttemplate.ReportTemplate

import com.soywiz.korte.dynamic.DynamicType

class Model (
  rows: List<ItemMeasurement>,
  val temperatureUom: String
) : DynamicType<Model> by DynamicType<Model>({
  register(Model::rows)
  register(Model::temperatureUom)
}) {
  val rows = rows.sortedBy { it.finalAction.instant }

}
