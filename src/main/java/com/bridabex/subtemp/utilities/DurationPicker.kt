/*
 * Maps three side-by-side wheels to one seconds count: reading duration sums the wheels and clamps
 * the total, while writing it clamps the value and splits it across the wheels.
 */
package com.bridabex.subtemp.utilities

import android.content.Context
import android.widget.LinearLayout
import android.widget.NumberPicker

/**
 * Hours, minutes and (with enableSeconds) seconds wheels. duration is in seconds, kept between
 * minValue and maxValue.
 */
class DurationPicker(context: Context) : LinearLayout(context) {
    private val hours = NumberPicker(context).apply { minValue = 0; maxValue = 23 }
    private val minutes = NumberPicker(context).apply { minValue = 0; maxValue = 59 }
    private val seconds = NumberPicker(context).apply { minValue = 0; maxValue = 59 }

    var minValue: Int = 0
    /**
     * 86399 seconds is 23:59:59, the most the 0..23 hours wheel and the two 0..59 wheels can show.
     */
    var maxValue: Int = 86399

    var enableSeconds: Boolean = false
        set(value) {
            field = value
            seconds.visibility = if (value) VISIBLE else GONE
        }

    var duration: Int
        get() = (hours.value * 3600 + minutes.value * 60 + (if (enableSeconds) seconds.value else 0))
            .coerceIn(minValue, maxValue)
        set(value) {
            val clamped = value.coerceIn(minValue, maxValue)
            // For 3725 the wheels get 1 hour, 2 minutes and 5 seconds; with seconds disabled, the
            // getter reads this back as 3720.
            hours.value = clamped / 3600
            minutes.value = clamped % 3600 / 60
            seconds.value = clamped % 60
        }

    init {
        orientation = HORIZONTAL
        addView(hours)
        addView(minutes)
        addView(seconds)
        // Assigning here runs the setter, which hides the seconds wheel; the property's initial
        // value alone does not call it.
        enableSeconds = false
    }
}
