package com.bridabex.subtemp.utilities

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.rxfeedback.getColor

/** A yes/no answer as shown to the user. */
fun convertToString(value: Boolean): String =
    SubWayApplication.getAppContext().getString(if (value) R.string.binary_yes else R.string.binary_no)

/** Marks the text of a required entry with a red asterisk. */
fun SpannableStringBuilder.appendRequiredTag(measurementLogEntry: MeasurementLogEntry): SpannableStringBuilder {
    if (measurementLogEntry.isRequired) {
        val start = length
        append(" *")
        setSpan(ForegroundColorSpan(getColor(R.color.colorFailure)), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return this
}
