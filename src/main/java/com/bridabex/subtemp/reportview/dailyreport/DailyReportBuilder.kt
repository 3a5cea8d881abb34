package com.bridabex.subtemp.reportview.dailyreport

import android.print.PrintAttributes
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders.CustomTableRenderer
import com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders.MultipleSessionsReportBuilder
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.htmlEscape
import com.bridabex.subtemp.utilities.plus

/**
 * The daily report of one or more day logs (a week's are put one after the other), as one HTML
 * page styled by the given CSS assets. Each day log gets its store's report tables, in their
 * configured order, with the entries whose program lists the table: a table with a template is
 * rendered through it, one without as the corrective-actions table. Entries in no table come last
 * in a corrective-actions table of their own. The day's note and reviews close each day.
 */
class DailyReportBuilder(private val dayLogs: List<DayLog>, private val cssFiles: MutableList<String>) {

    class Parameters(val pageSize: PrintAttributes.MediaSize)

    val parameters = Parameters(PrintAttributes.MediaSize.NA_LETTER)

    fun html(): StringBuilder = StringBuilder().apply {
        plus("<html><head><meta charset='utf-8'><style>")
        cssFiles.forEach { css ->
            plus(SubWayApplication.getAppContext().assets.open(css).use { it.reader().readText() })
        }
        plus("</style></head><body>")
        dayLogs.forEachIndexed { index, dayLog -> dayLogHtml(dayLog, index == 0) }
        plus("</body></html>")
    }

    private fun StringBuilder.dayLogHtml(dayLog: DayLog, first: Boolean) {
        if (!first) plus("<div class='pagebreak-before'></div>")
        val entries = dayLog.measurementLogs.sortedBy { it.timeInterval?.order ?: 0 }.flatMap { it.measurementLogEntries } +
            dayLog.dailyMeasurementLogEntries
        val tables = entries.flatMap { it.measurementProgram?.reportTables ?: listOf() }
            .filterNotNull().distinctBy { it.key }.sortedBy { it.order }
        val header = { title: String -> PageHeaderReportBuilder(dayLog, title) }
        tables.forEach { table ->
            val mles = entries.filter { mle -> mle.measurementProgram?.reportTables?.any { it?.key == table.key } == true }
            if (table.template.isNotBlank())
                plus(CustomTableRenderer(dayLog, table, header).renderToHtml(mles))
            else
                plus(actionsTable(header(table.headerTitle), mles, table.showPlaten, table.showAmountCooked, isEmpty()))
        }
        val rest = entries.filter { mle -> mle.measurementProgram?.reportTables.isNullOrEmpty() }
        if (rest.isNotEmpty() || tables.isEmpty())
            plus(actionsTable(header(""), rest, false, false, isEmpty()))
        dayLog.dayLogNote?.note?.takeIf { it.isNotBlank() }?.let {
            plus("<div class='daylog-note'><b>${R.string.notes.getString()}</b> ${it.htmlEscape()}</div>")
        }
        dayLog.dayLogReviews.forEach { review ->
            plus("<div class='daylog-review'>${R.string.reviewed_by.getString()} ${review.userName.htmlEscape()} " +
                "${review.lastUpdatedDate?.let { DateHelper.dateToTimeString(it) } ?: ""}</div>")
        }
    }

    private fun actionsTable(
        header: PageHeaderReportBuilder,
        mles: List<MeasurementLogEntry>,
        showPlaten: Boolean,
        showAmountCooked: Boolean,
        newPage: Boolean
    ): StringBuilder = MultipleSessionsReportBuilder(header, showPlaten, showAmountCooked, { it.fullName })
        .buildHtmlActionReport(mles.flatMap { mle ->
            mle.measurementSessions.ifEmpty { listOf(null) }
                .map { MultipleSessionsReportBuilder.RowViewModel(mle, it) }
        }, newPage)
}
