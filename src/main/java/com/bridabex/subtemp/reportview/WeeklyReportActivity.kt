package com.bridabex.subtemp.reportview

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.subtemp.realm.pojos.DayLog

/**
 * The report of a week's day logs, given as "DayLogs" (their ids); "ConcatenatedDayLogs" puts
 * them in one document instead of one per day.
 */
class WeeklyReportActivity : DailyReportActivity() {

    override val reportTitle: Int = R.string.weekly_report

    override fun dayLogs(dao: DayLogDAO): List<DayLog> =
        intent.getStringArrayListExtra("DayLogs").orEmpty().mapNotNull { dao.find(it) }.sortedBy { it.day }

    override val concatenated: Boolean
        get() = intent.getBooleanExtra("ConcatenatedDayLogs", false)
}
