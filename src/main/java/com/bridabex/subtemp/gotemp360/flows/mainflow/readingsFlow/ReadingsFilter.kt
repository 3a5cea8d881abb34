/*
 * Three fixed periods for the readings history, each giving its start date and its label from
 * string resources.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.readingsFlow

import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.daysAgo
import java.util.Date

/** The period of readings shown: from [days] days ago until now. */
enum class ReadingsFilter(private val days: Int, private val descriptionRes: Int) {
    LastDay(1, R.string.readings_last_day),
    LastWeek(7, R.string.readings_last_week),
    LastMonth(30, R.string.readings_last_month);

    /**
     * LastMonth counts 30 days back, not a calendar month.
     */
    fun fromDate(): Date = days.daysAgo()

    fun description(): String = getString(descriptionRes)
}
