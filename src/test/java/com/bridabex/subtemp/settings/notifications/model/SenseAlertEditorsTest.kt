/*
 * One test calls each Sense alert editor callback directly with entered text or a picked item,
 * then checks the value kept on a shared SenseNotificationTypeParameters, the text of a shared
 * label, and that every editor ran its change callback. The rule uses a Fahrenheit formatter, so
 * temperatures the editors show are converted from the Celsius values kept on the rule.
 */
package com.bridabex.subtemp.settings.notifications.model

import android.content.Context
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.TemperatureDistance
import com.bridabex.subtemp.settings.PopUpItem
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.TemperatureScale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Sense alert rule's editors: each entered value is kept in the rule's parameters and shown. */
@RunWith(RobolectricTestRunner::class)
class SenseAlertEditorsTest {

    @Test
    fun enteredAlertValuesAreKeptForTheRuleAndShown() {
        val app = ApplicationProvider.getApplicationContext<Context>()
        val rule = SenseNotificationTypeParameters(TemperatureFormatter(1, TemperatureScale.fahrenheit))
        val label = TextView(app)
        var changes = 0

        // Each editor is built and then invoked at once with the entered text; every callback
        // counts one change.
        OfflineDurationEntered(SenseNotificationTypeParameters.OfflineParameter(60), rule, label) { changes++ }("45")
        assertEquals(45, rule.offlineAlerts!!.duration)
        assertEquals(app.getString(R.string.minutes, 45), label.text.toString())

        // Starts with a 30 minute duration and a zero tolerance.
        val outOfRange = SenseNotificationTypeParameters.OutOfRangeParameter(30, TemperatureDistance(0f))
        OutOfRangeToleranceEntered(outOfRange, label, rule) { changes++ }("2")
        // a tolerance of 2 °C is 3.6 °F: a distance, converted without the offset
        assertEquals("3.6\u00B0F", label.text.toString())
        OutOfRangeDurationEntered(outOfRange, rule, label) { changes++ }("15")
        // The later duration entry keeps the tolerance from the step before, stored as the entered
        // 2 in Celsius, not the 3.6 shown.
        assertEquals(15 to TemperatureDistance(2f), rule.outOfRangeAlerts!!.let { it.duration to it.temperatureTolerance })

        BatteryLevelSelectedListener(SenseNotificationTypeParameters.BatteryParameter(10), rule, label) { changes++ }(PopUpItem("20%", 20))
        assertEquals(20, rule.batteryAlerts!!.level)
        assertEquals("20%", label.text.toString())
        // Four editors each reported one change.
        assertEquals(4, changes)
    }
}
