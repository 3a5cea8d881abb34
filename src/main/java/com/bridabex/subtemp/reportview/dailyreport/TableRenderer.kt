package com.bridabex.subtemp.reportview.dailyreport

import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry

/** Renders the entries of one report table as HTML. */
interface TableRenderer {
    fun renderToHtml(mles: List<MeasurementLogEntry>): StringBuilder
}
