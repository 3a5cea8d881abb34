/*
 * Turns the value recorded on an Action into one display string, choosing the form by which
 * ActionValue case it holds. The constructor flag only affects sanitizer and number values, which
 * drop their unit when it is false. Temperatures from SUBTEMP360 or a linked sensor show an
 * in-range or out-of-range label instead of the reading.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.TemperatureFormatter
import com.bridabex.subtemp.utilities.Utilities
import com.bridabex.subtemp.utilities.convertToString
import com.bridabex.subtemp.utilities.formatWithUnit

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * @param[includeUoMsForNonTemperatureMeasurements] If set to false, non-temperature values will be displayed without unit of measurement. Example: "2" instead of "2ppm"
 */
class ActionFormatter(private val includeUoMsForNonTemperatureMeasurements: Boolean = true) {
    private val temperatureFormatter = TemperatureFormatter(1)
    /**
     * One SimpleDateFormat instance is reused, and SimpleDateFormat is not thread-safe, so a
     * formatter should not be shared across threads.
     */
    private val durationFormat = SimpleDateFormat("mm:ss", Locale.getDefault())

    /**
     * The when is the returned expression, so it must cover every ActionValue case.
     */
    fun format(action: Action): String {
        return when (val actionValue = action.value) {
            is ActionValue.TEMPERATURE -> {
                // The comparison with true treats a null isSensorLinked as not linked.
                if (action.method == Constants.MeasurementMethod.SUBTEMP360 || action.isSensorLinked == true) {
                    if (action.isInRange)
                        getString(R.string.in_range)
                    else
                        getString(R.string.outofrange)
                } else {
                    // Manual temperatures must carry a value, or the non-null assertion throws.
                    temperatureFormatter.format(actionValue.temperature!!)
                }
            }

            is ActionValue.SANITIZER -> {
                if (includeUoMsForNonTemperatureMeasurements) {
                    // toInt drops any fraction, so 49.9 shows as "49ppm".
                    actionValue.ppm.toInt().toString() + "ppm"
                } else {
                    actionValue.ppm.toInt().toString()
                }
            }

            is ActionValue.EXPIRATION -> {
                val now = Date()
                val then = actionValue.date
                // The absolute gap is truncated to whole days, so 3.5 days ahead gives 3.
                val diff = TimeUnit.DAYS.convert(
                    abs(now.time - then.time),
                    TimeUnit.MILLISECONDS
                )

                // Past dates become negative: a date two days ago prints "-2d".
                val d = if (now.compareTo(then) > 0) -diff else diff

                d.toString() + "d"
            }

            is ActionValue.BINARY -> {
                convertToString(actionValue.bool)
            }

            is ActionValue.DURATION -> {
                val date = DateHelper.resetTime(Date())
                // The duration is in seconds, so it is scaled to milliseconds before being added
                // to the reset date; only its minutes and seconds are then printed.
                date.time += actionValue.duration * 1000L
                durationFormat.format(date)
            }

            // NONE has no value to show, so it prints as an empty string.
            ActionValue.NONE -> ""
            is ActionValue.TEXT_INPUT -> actionValue.textInput

            is ActionValue.NUMBER -> {
                if (includeUoMsForNonTemperatureMeasurements) {
                    actionValue.variable.formatWithUnit(actionValue.number)
                } else {
                    // Without a unit, the number is still rounded to the variable's decimal
                    // places.
                    Utilities.localeDecimalFormatter(
                        actionValue.number,
                        actionValue.variable.decimalPlaces
                    )
                }
            }
        }
    }
}
