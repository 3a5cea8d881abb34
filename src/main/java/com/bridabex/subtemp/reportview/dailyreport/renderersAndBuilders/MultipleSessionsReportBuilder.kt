/*
 * Renders measurement sessions as an HTML table: one row per log entry, with optional platen and
 * cooked-amount columns. buildHtmlActionReport wraps the table in a page-break div and a container
 * div. buildHtmlActionTable writes a thead holding the page header and column titles, then a tbody
 * with one row per entry. The showPlaten and showAmountCooked flags control both the title row and
 * every data row, which keeps the column counts aligned. Entry and session text is HTML-escaped
 * before it is inserted.
 */
package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.extentions.getNextActionNode
import com.bridabex.subtemp.reportview.dailyreport.ActionHtmlFormatter
import com.bridabex.subtemp.reportview.dailyreport.PageHeaderReportBuilder
import com.bridabex.subtemp.reportview.dailyreport.ReportHtmlUtils
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.htmlEscape
import com.bridabex.subtemp.utilities.plus

/**
 * itemName supplies the product label for each row's first cell, so callers decide how an entry is
 * named.
 */
class MultipleSessionsReportBuilder(
    val pageHeaderBuilder: PageHeaderReportBuilder,
    val showPlaten: Boolean,
    val showAmountCooked: Boolean,
    val itemName: (MeasurementLogEntry) -> String,
) {
    /**
     * Built with false and used for the corrective-action details and the colour of the chosen
     * item name.
     */
    private val actionHtmlFormatter = ActionHtmlFormatter(false)
    /**
     * Built with default arguments; formats the final-temperature value and styles its cell.
     */
    private val valueHtmlFormatter = ActionHtmlFormatter()

    /**
     * session may be null; the row still shows the product name, and every other cell is left
     * blank.
     */
    data class RowViewModel(
        val measurementLogEntry: MeasurementLogEntry,
        val session: MeasurementSession?
    )

    /**
     * Column order here must match the cell order in buildHtmlCorrectiveSessionRow: product,
     * platen, amount, final temperature, time, actions, employee.
     */
    private fun StringBuilder.buildHtmlActionTableTitles(): StringBuilder {
        return this.apply {
            plus("<tr>")
            plus("<th class='action-table-title'>")
            plus(R.string.product.getString())
            plus("</th>")
            if(showPlaten) {
                plus("<th class='action-table-title'>")
                plus(R.string.platen.getString())
                plus("</th>")
            }
            if(showAmountCooked) {
                plus("<th class='action-table-title'>")
                plus(R.string.amount_cooked.getString())
                plus("</th>")
            }
            plus("<th class='action-table-title'>")
            plus(R.string.final_temperature.getString())
            plus("</th>")
            plus("<th class='action-table-title'>")
            plus(R.string.time.getString())
            plus("</th>")
            plus("<th class='action-table-title'>")
            plus(R.string.actions.getString())
            plus("</th>")
            plus("<th class='action-table-title'>")
            plus(R.string.employee.getString())
            plus("</th>")
            plus("</tr>")
        }
    }

    private fun StringBuilder.buildHtmlCorrectiveSessionRow(rowViewModel: RowViewModel) : StringBuilder {
        return this.apply {
            plus("<tr>")
            val requiredTaskIndicatorHtmlTag =
                ReportHtmlUtils.requiredTaskIndicatorHtmlTag(rowViewModel.measurementLogEntry)
            plus("<td class='action-product-name'> ${itemName(rowViewModel.measurementLogEntry).htmlEscape()}${requiredTaskIndicatorHtmlTag} </td>")
            val session = rowViewModel.session
            val firstMeasurementAction = session?.firstMeasurementAction
            if(showPlaten)
                plus("<td class='action-log-time'> ${session?.platen?.platenName?.htmlEscape() ?: ""}</td>")
            if(showAmountCooked)
                plus("<td class='action-log-time'> ${session?.cookedAmount ?: ""}</td>")
            val lastMeasurementAction = session?.lastMeasurementAction
            // There are three cases: no last measurement gives a blank cell, notMeasured gives
            // N/A, otherwise the formatted temperature is shown with the session's chosen item
            // name coloured by isInRange.
            lastMeasurementAction.let {
                if (it != null) {
                    if (!it.notMeasured) {
                        val formattedTemp = valueHtmlFormatter.format(it)
                        plus(
                            "<td ${
                                valueHtmlFormatter.tdStyle(
                                    it
                                )
                            } >")
                        plus(" <div> $formattedTemp </div>")
                        session?.chosenItemName?.let { name ->
                            plus("<div ${
                                actionHtmlFormatter.colorStyle(
                                    it.isInRange,
                                    true
                                )
                            }>${name.htmlEscape()}</div>")
                        }
                        plus(" </td>")
                    } else
                        plus("<td>N/A</td>")
                } else plus("<td> </td>")
            }
            // Shows the time of the last measurement, or an empty cell when there is no action or
            // no date.
            lastMeasurementAction?.date?.let { DateHelper.dateToTimeString(it) }.let {
                plus("<td class='action-log-time'> ${it ?: ""} </td>")
            }
            // skip the first measurement when it was already in range
            val selectedItem = (if(firstMeasurementAction?.isInRange == true) 1 else 0)
            plus("<td class='action-corrective-action-nodes'>")
            // For example, with three sorted actions and an in-range first measurement, only the
            // last two are listed; a null session lists nothing.
            session?.sortedActions?.drop(selectedItem)?.forEach {
                plus("<div>")
                plus("<font class='actionTick'>&#10003;</font>")
                plus(it.actionNode?.actionType?.title.toString().htmlEscape())
                plus(actionHtmlFormatter.format(it))
                plus("</div>")
            }
            // The pending next step is marked with a red X, but virtual nodes are not shown.
            session?.getNextActionNode()?.let {
                if(!it.isVirtual) {
                    plus("<div>")
                    plus("<font color='red'>X </font> ${it.actionType?.title?.htmlEscape() ?: ""}")
                    plus("</div>")
                }
            }
            plus(" </td>")
            // The employee column shows the user of the first sorted action, not the last.
            plus("<td class='action-log-time'> ${session?.sortedActions?.firstOrNull()?.userName?.htmlEscape() ?: ""}</td>")
            plus("</tr>")
        }
    }

    private fun StringBuilder.buildHtmlActionTable(rowViewModels: List<RowViewModel>): StringBuilder {
        return this.apply {
            plus("<table class='action-table'>")
            plus("<thead>")
            // colspan 100 lets the header row span however many columns the flags enable.
            plus("<tr><td style='border:none;' colspan='100'>")
            // Placing the page header in thead lets printed output repeat it above the titles on
            // each page.
            plus(pageHeaderBuilder.buildHtmlPageHeader(false))
            plus("<div style='height:5px;'></div>")
            plus("</td></tr>") // end header row
            buildHtmlActionTableTitles()
            plus("</thead>")
            plus("<tbody>")
            rowViewModels.forEach {
                buildHtmlCorrectiveSessionRow(it)

            }
            plus("</tbody>")
            plus("</table>")
        }
    }

    /**
     * An empty list still yields the page header and the title row, but the legend is omitted.
     */
    fun buildHtmlActionReport(rowViewModels: List<RowViewModel>, newPage: Boolean): StringBuilder {
        return StringBuilder("").apply {
            // When newPage is false, a 5px spacer is added before the page-break marker.
            if(!newPage)
                plus("<div style='height:5px;'></div>")
            plus("<div class='pagebreak-before'>&nbsp</div>")
            plus("<div class='report-container'>")
            buildHtmlActionTable(rowViewModels)
            plus("</div>")
            if (rowViewModels.isNotEmpty()) { // legend only when there are rows
                plus(ReportHtmlUtils.actionsLegend())
            }
        }
    }
}
