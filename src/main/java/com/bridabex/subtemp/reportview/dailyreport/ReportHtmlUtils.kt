package com.bridabex.subtemp.reportview.dailyreport

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.rxfeedback.getString

object ReportHtmlUtils {

    /** A red star after the name of a required task; nothing for an optional one. */
    fun requiredTaskIndicatorHtmlTag(mle: MeasurementLogEntry): String =
        if (mle.isRequired) "<font color='red'>*</font>" else ""

    /** Explains the marks of the actions table. */
    fun actionsLegend(): String =
        "<div class='actions-legend'><font class='actionTick'>&#10003;</font> ${R.string.action_taken.getString()} " +
            "<font color='red'>X</font> ${R.string.action_pending.getString()} " +
            "<font color='red'>*</font> ${R.string.required_task.getString()}</div>"
}
