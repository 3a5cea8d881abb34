package com.bridabex.subtemp.reportview.dailyreport.renderersAndBuilders

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.reportview.dailyreport.PageHeaderReportBuilder

/**
 * Base of the measurement table builders: the titles row and one table per column of type [T].
 */
abstract class MeasurementTableReportBuilder<T>(
    val dayLog: DayLog,
    val logoLocalUrl: String?,
    val showTimeAliasRow: Boolean,
    val pageHeaderBuilder: PageHeaderReportBuilder,
) {
    abstract fun buildHtmlMeasurementsTableTitles(hideCategory: Boolean): StringBuilder

    abstract fun buildHtmlMeasurementTable(column: T, hideCategory: Boolean): StringBuilder
}
