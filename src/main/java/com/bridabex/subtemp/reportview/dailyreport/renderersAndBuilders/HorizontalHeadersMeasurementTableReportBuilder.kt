/*
 * Declares a measurement table builder whose column type is a list of TableRowEntryType. It
 * forwards the day log, logo URL, time-alias flag and page header builder unchanged to
 * MeasurementTableReportBuilder, and it also takes a function that gives a name for each
 * measurement entry.
 */
package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.reportview.dailyreport.PageHeaderReportBuilder

class HorizontalHeadersMeasurementTableReportBuilder(
    daylog: DayLog,
    logoLocalUrl: String?,
    showTimeAliasRow: Boolean,
    pageHeaderBuilder: PageHeaderReportBuilder,
    private val measurementItemName: (MeasurementLogEntry) -> String

): MeasurementTableReportBuilder<List<TableRowEntryType>>(
    daylog,
    logoLocalUrl,
    showTimeAliasRow,
    pageHeaderBuilder,
) {
    override fun buildHtmlMeasurementsTableTitles(hideCategory: Boolean): StringBuilder =
        TODO("Not yet implemented")

    override fun buildHtmlMeasurementTable(
        column: List<TableRowEntryType>,
        hideCategory: Boolean
    ): StringBuilder =
        TODO("Not yet implemented")

}
