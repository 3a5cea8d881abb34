package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.realm.pojos.Temperature

/**
 * Temperatures as text in a scale, e.g. "71.6°F": decimals digits, then the degree sign and the
 * scale's letter unless left out.
 */
class TemperatureFormatter @JvmOverloads constructor(
    private val decimals: Int,
    private val scale: TemperatureScale = TemperatureScale.scaleDefault(),
    private val showDegree: Boolean = true,
    private val showScale: Boolean = true
) {
    fun format(temperature: Temperature): String = withUnit(temperature.floatValue(scale))

    /** A difference of temperatures (a tolerance), converted without the Fahrenheit offset. */
    fun formatDistance(distance: Temperature): String =
        withUnit(if (scale == TemperatureScale.fahrenheit) distance.celciusValue * 9f / 5f else distance.celciusValue)

    private fun withUnit(value: Float): String =
        decimalText(value, decimals) + (if (showDegree) "\u00B0" else "") + (if (showScale) scale.toString() else "")
}
