/*
 * Builds the HTML header div of a day log's report table, with the store name and number escaped,
 * and the day.
 */
package com.bridabex.subtemp.reportview.dailyreport

import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.htmlEscape
import com.bridabex.subtemp.utilities.plus

/**
 * The header above each report table: the store, the day and, when asked, the table's title.
 */
class PageHeaderReportBuilder(private val dayLog: DayLog, private val title: String) {

    fun buildHtmlPageHeader(showTitle: Boolean): StringBuilder = StringBuilder().apply {
        val store = dayLog.store
        plus("<div class='page-header'>")
        // A missing store still renders a lone " #".
        plus("<div class='store-name'>${"${store?.displayName ?: ""} #${store?.number ?: ""}".htmlEscape()}</div>")
        plus("<div class='report-date'>${DateHelper.simpleDateToString(dayLog.day)}</div>")
        // An empty title gives no title div, even when showTitle is true.
        if (showTitle && title.isNotEmpty())
            plus("<div class='report-title'>${title.htmlEscape()}</div>")
        plus("</div>")
    }
}
