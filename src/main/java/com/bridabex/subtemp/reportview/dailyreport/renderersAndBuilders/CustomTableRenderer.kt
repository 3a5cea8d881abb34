/*
 * Turns a day log's measurement entries into a report-template model and renders it as one HTML
 * table section. renderToHtml expands the entries into rows. templateRow builds each row from a
 * session's recorded actions, which templateActions converts, and adds a placeholder for the next
 * pending action. It also looks up the task and checklist names. Each action carries three values:
 * a display value from measuredValue, a raw value from rawMeasuredValue and a unit from uom. The
 * page header and template output are appended only when at least one row exists.
 */
package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.localization.getLocalized
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.nomeMp.utils.toKMPInstant
import com.bridabex.reporttemplate.ReportTemplate.Action as TemplateAction
import com.bridabex.reporttemplate.ReportTemplate.ItemMeasurement
import com.bridabex.reporttemplate.ReportTemplate.Model
import com.bridabex.reporttemplate.ReportTemplateUseCase
import com.bridabex.subtemp.fragment.templogcreen.ActionFormatter
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.extentions.getNextActionNode
import com.bridabex.subtemp.reportview.dailyreport.DailyReportTable
import com.bridabex.subtemp.reportview.dailyreport.PageHeaderReportBuilder
import com.bridabex.subtemp.reportview.dailyreport.TableRenderer
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.RangeUtils
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.getExhaustive
import com.bridabex.subtemp.utilities.plus
import com.bridabex.subtemp.utilities.actionValidation.toTemplate
import com.bridabex.subtemp.R

/**
 * Renders a single DailyReportTable, whose header title feeds headerWithTitle and whose template
 * drives the HTML; dayLog supplies the store number used for task lookups.
 */
class CustomTableRenderer (
    val dayLog: DayLog,
    private val table: DailyReportTable,
    private val headerWithTitle: ((title: String) -> PageHeaderReportBuilder)
): TableRenderer {

    private val actionFormatter = ActionFormatter()
    private val temperatureFormatter = TemperatureFormatter(1, showDegree = false, showScale = false)

    /**
     * Gives the display string for an action: sanitizer readings get a concentration with its
     * unit, and every other kind is delegated to ActionFormatter.
     */
    private fun measuredValue(action: Action): String {
        val measuredValueString = buildString {
            this.plus(
                when (val actionValue = action.value) {
                    is ActionValue.SANITIZER -> Utilities.getSanitizerConcentrationForDisplayWithUnit(actionValue.ppm)
                    else -> actionFormatter.format(action)
                }
            )
        }
        return measuredValueString
    }

    /**
     * Gives the unformatted value for the template's rawValue, which differs by kind: temperatures
     * become a float in the default scale (null without a temperature), an expiration uses the
     * action's own date, and NONE gives an empty string; getExhaustive makes the when cover every
     * ActionValue case.
     */
    private fun rawMeasuredValue(action: Action) = when (val actionValue = action.value) {
        is ActionValue.TEMPERATURE -> actionValue.temperature?.floatValue(TemperatureScale.scaleDefault())
        is ActionValue.SANITIZER -> actionValue.ppm
        is ActionValue.EXPIRATION -> action.date
        is ActionValue.BINARY -> actionValue.bool
        is ActionValue.DURATION -> actionValue.duration
        is ActionValue.TEXT_INPUT -> actionValue.textInput
        is ActionValue.NUMBER -> actionValue.number
        ActionValue.NONE -> ""
    }.getExhaustive()


    /**
     * Converts each recorded action to a TemplateAction; an action without an actionNode gets
     * empty key, variable name and title, and isTaken is the inverse of notMeasured. The list is
     * mutable so templateRow can append the pending placeholder.
     */
    private fun templateActions(actions: List<Action>): MutableList<TemplateAction> = actions.map { action ->
        TemplateAction(
            nodeKey = action.actionNode?.key ?: "",
            variableName = action.actionNode?.variableName ?: "",
            title = action.actionNode?.actionType?.title ?: "",
            rawValue = rawMeasuredValue(action),
            value = measuredValue(action),
            uom = uom(action.value.variable),
            isTaken = !action.notMeasured,
            method = action.method.toTemplate(),
            resultVariable = action.value.variable.toTemplate(),
            isInRange = action.isInRange(),
            instant = action.date.toKMPInstant(),
            userName = action.userName
        )
    }.toMutableList()

    /**
     * Builds one ItemMeasurement for an entry and one of its sessions, combining recorded actions,
     * an optional pending placeholder, task and checklist names, range, platen and cooked amount.
     */
    private fun templateRow(mle: MeasurementLogEntry, session: MeasurementSession): ItemMeasurement {

        val actionRows = templateActions(session.actions)

        // Empty row for the action still pending in this session
        session.getNextActionNode()?.let { actionNode ->
            if (actionNode.isVirtual().not())
                actionRows.add(
                    TemplateAction(
                        nodeKey = actionNode.key ?: "",
                        variableName = actionNode.variableName,
                        title = actionNode.actionType?.title ?: "",
                        rawValue = null,
                        value = null,
                        uom = "",
                        isTaken = false,
                        method = null,
                        resultVariable = actionNode.resultVariable.toTemplate(),
                        isInRange = null,
                        instant = null,
                        userName = ""
                    )
                )
        }

        // The task is looked up by the entry's single taskMetaKey within the day log's store; only
        // the first result feeds both the task name and the checklist lookup, and when none is
        // found both names are empty strings.
        val tasks = TaskUseCase.loadTaskMetas(dayLog.store.number, setOf(mle.taskMetaKey))

        return ItemMeasurement(
            itemName = mle.itemName.getLocalized(),
            unitName = mle.containerName,
            fullName = mle.fullName,
            taskName = if (tasks.isNotEmpty()) tasks.first().name ?: "" else "",
            actionsList = actionRows,
            checklistName =  if (tasks.isNotEmpty()) TaskUseCase.loadChecklists(setOf(tasks.first().checkListId)).firstOrNull()?.name ?: "" else "",
            section = mle.itemCategory,
            range = RangeUtils.rangeNextToItemName(mle),
            platen = session.platen?.platenName ?: "",
            amountCooked = session.cookedAmount ?: ""
        )
    }

    /**
     * Gives the unit shown beside a value: temperatures use the default scale's text, numbers
     * their own localized unit and sanitizer a localized ppm string, while all other variables
     * have none.
     */
    private fun uom(measuredVariable: MeasurementVariable): String = when (measuredVariable) {
        MeasurementVariable.TEMPERATURE -> TemperatureScale.scaleDefault().toString()
        is MeasurementVariable.NUMBER -> measuredVariable.unit.getLocalized()
        MeasurementVariable.SANITIZER -> getString(R.string.ppm)
        MeasurementVariable.EXPIRATION_DATE,
        MeasurementVariable.NONE,
        MeasurementVariable.DURATION,
        MeasurementVariable.BINARY,
        MeasurementVariable.TEXT_INPUT -> ""
    }

    override fun renderToHtml(mles: List<MeasurementLogEntry>): StringBuilder {
        return StringBuilder("").apply {
            val items = mles.map { mle ->
                if (mle.multipleOccurrences) {
                    mle.measurementSessions.map { session ->
                        templateRow(mle, session)
                    }
                } else {
                    if (mle.lastMeasurementSession != null) {
                        listOf(templateRow(mle, mle.lastMeasurementSession!!))
                    } else listOf()
                }
            }.flatten()

            // With no rows the whole section, header included, is skipped and the caller gets an
            // empty StringBuilder.
            if (items.isNotEmpty()) {
                plus(headerWithTitle(table.headerTitle).buildHtmlPageHeader(true))
                plus("<br>")
                // The template receives every row plus the default scale with its degree sign as
                // the model's scale label.
                plus(ReportTemplateUseCase().renderHtml(
                    table.template,
                    Model(
                        items,
                        TemperatureScale.scaleDefault().stringwithDeg()
                    )
                ))
            }
        }
    }
}
