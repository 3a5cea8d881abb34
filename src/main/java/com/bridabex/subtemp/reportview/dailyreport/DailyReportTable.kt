package com.bridabex.subtemp.reportview.dailyreport

import com.bridabex.subtemp.realm.pojos.ReportTable

/** A table of the daily report, as the configuration stores it (header title, template, columns). */
typealias DailyReportTable = ReportTable
