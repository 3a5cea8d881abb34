/*
 * Groups the actions recorded for one item and exposes them to templates. The first and final
 * measurements are picked from actions sharing the first entry's resultVariable. A map keyed by
 * variableName gives direct access to actions, and actionsTd renders every action into one table
 * cell. actionsList must be non-empty, otherwise construction throws.
 */
package com.bridabex.reporttemplate.ReportTemplate

import com.soywiz.korte.dynamic.DynamicType

/**
 * An item that is measured across the multiple actions of a checklist
 */
data class ItemMeasurement(
  val itemName: String,
  val unitName: String,
  var fullName: String,
  val taskName: String,
  val actionsList: List<Action>,
  val checklistName: String,
  val section: String,
  val range: String,
  val platen: String,
  val amountCooked: String
) : DynamicType<ItemMeasurement> by DynamicType<ItemMeasurement>({
  register(
    ItemMeasurement::itemName,
    ItemMeasurement::unitName,
    ItemMeasurement::fullName,
    ItemMeasurement::taskName,
    ItemMeasurement::actionsList,
    ItemMeasurement::checklistName,
    ItemMeasurement::section,
    ItemMeasurement::range,
    ItemMeasurement::platen,
    ItemMeasurement::amountCooked,
    ItemMeasurement::finalAction,
    ItemMeasurement::firstAction,
    ItemMeasurement::actions
  )
  register("actionsTd") { actionsTd() }
}) {
  // The first entry always matches itself, so firstAction is always actionsList[0]. finalAction is
  // the last matching action in list order.
  val finalAction: Action = actionsList.last { it.resultVariable == actionsList.first().resultVariable }
  val firstAction: Action = actionsList.first { it.resultVariable == actionsList.first().resultVariable }
  // For a duplicate variableName, the later action wins. The two fixed keys replace any action
  // already stored under those names.
  val actions = actionsList.associateBy { it.variableName }
    .plus("firstMeasurement" to firstAction)
    .plus("finalMeasurement" to finalAction)

  // Each action becomes a div holding a tick or a red X from isTaken, its title, and its value in
  // bold, coloured by valueStyle.
  fun actionsTd(): String = "<td class=\"action-corrective-action-nodes\">" +
   actionsList.map { action ->
    "<div>${ if (action.isTaken) "<font class=\"actionTick\">✓ </font>" else "<font color=\"red\">X </font>" }${ action.title }<b style=\"${ action.valueStyle() }\"> ${ action.value }</b></div>"
  }.joinToString("") +
  "</td>"
}
