/*
 * Applies typed out-of-range duration text: parses it to an Int, stores it on the parameter, saves
 * that on the outer settings, refreshes the minutes label, then calls onChanged.
 */
package com.bridabex.subtemp.settings.notifications.model

import android.widget.TextView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString

class OutOfRangeDurationEntered(
    private val param: SenseNotificationTypeParameters.OutOfRangeParameter,
    private val outer: SenseNotificationTypeParameters,
    private val durationTxtValue: TextView,
    private val onChanged: () -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // toInt throws NumberFormatException on empty or non-numeric text, before any state
        // changes; "30" stores 30.
        param.duration = value.toInt()
        outer.setGotemp360OutOfRangeAlerts(param)
        durationTxtValue.text = getString(R.string.minutes, param.duration)
        onChanged()
    }
}
