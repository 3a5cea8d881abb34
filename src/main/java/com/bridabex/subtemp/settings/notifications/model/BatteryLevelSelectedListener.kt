/*
 * Handles a battery level picked from a popup: writes its value into the battery parameter, saves
 * that parameter on the outer settings, shows the item's key as the label, then calls onChanged.
 */
package com.bridabex.subtemp.settings.notifications.model

import android.widget.TextView
import com.bridabex.subtemp.settings.PopUpItem

class BatteryLevelSelectedListener(
    private val param: SenseNotificationTypeParameters.BatteryParameter,
    private val outer: SenseNotificationTypeParameters,
    private val batteryTxtValue: TextView,
    private val onChanged: () -> Unit
) : (PopUpItem) -> Unit {
    override fun invoke(batteryLevel: PopUpItem) {
        // The cast throws ClassCastException if the item's value is not an Int.
        param.level = batteryLevel.value as Int
        outer.setGotemp360BatteryAlerts(param)
        batteryTxtValue.text = batteryLevel.key
        onChanged()
    }
}
