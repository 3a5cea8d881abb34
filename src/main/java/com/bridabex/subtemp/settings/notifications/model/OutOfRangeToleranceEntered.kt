/*
 * Applies typed tolerance text: parses it as a Float, wraps it in TemperatureDistance, shows it
 * through the outer temperature formatter, saves the parameter on the outer settings, then calls
 * onChanged.
 */
package com.bridabex.subtemp.settings.notifications.model

import android.widget.TextView
import com.bridabex.subtemp.realm.pojos.TemperatureDistance

class OutOfRangeToleranceEntered(
    private val param: SenseNotificationTypeParameters.OutOfRangeParameter,
    private val tempTxtValue: TextView,
    private val outer: SenseNotificationTypeParameters,
    private val onChanged: () -> Unit
) : (String) -> Unit {
    override fun invoke(value: String) {
        // toFloat throws NumberFormatException on unparsable text before anything changes; "2.5"
        // becomes TemperatureDistance(2.5f).
        param.temperatureTolerance = TemperatureDistance(value.toFloat())
        tempTxtValue.text = outer.temperatureFormatter.formatDistance(param.temperatureTolerance)
        outer.setGotemp360OutOfRangeAlerts(param)
        onChanged()
    }
}
