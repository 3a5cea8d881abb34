package com.bridabex.subtemp.sync

import android.print.PrintAttributes
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import pdf.PdfPrintJob

/**
 * The report's pages for the print job: the print defaults at the report's own page size.
 */
class DailyReportPageSource(report: DailyReportBuilder) : PdfPrintJob.PageSource {
    override val attributes: PrintAttributes =
        PrintAttributes.Builder().also(PdfPrintJobConfig(report)).build()
}
