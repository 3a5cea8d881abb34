/*
 * Sets up print attributes for a PDF daily report by applying the default print settings with the
 * page size taken from the report builder's parameters.
 */
package com.bridabex.subtemp.sync

import android.print.PrintAttributes
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import printing.default

class PdfPrintJobConfig(private val reportBuilder: DailyReportBuilder) : (PrintAttributes.Builder) -> Unit {
    override fun invoke(printBuilder: PrintAttributes.Builder) {
        printBuilder.default(reportBuilder.parameters.pageSize)
    }
}
