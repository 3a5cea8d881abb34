package com.bridabex.subtemp.realm.pojos

import com.bridabex.subtemp.utilities.TemperatureScale

/**
 * A temperature, kept in degrees Celsius. [min] and [max] stand for open range bounds, as Float.MIN_VALUE and
 * Float.MAX_VALUE do for plain ranges.
 */
data class Temperature(val celciusValue: Float) : Comparable<Temperature> {
    val fahrenheitValue: Float
        get() = celciusValue * 9f / 5f + 32f

    fun floatValue(scale: TemperatureScale): Float =
        if (scale == TemperatureScale.fahrenheit) fahrenheitValue else celciusValue

    operator fun minus(other: Temperature): Temperature = Temperature(celciusValue - other.celciusValue)

    override fun compareTo(other: Temperature): Int = celciusValue.compareTo(other.celciusValue)

    companion object {
        @JvmField
        val min = Temperature(Float.MIN_VALUE)

        @JvmField
        val max = Temperature(Float.MAX_VALUE)

        /** The temperature of [value] degrees Fahrenheit. */
        @JvmStatic
        fun fahrenheit(value: Float): Temperature = Temperature((value - 32f) * 5f / 9f)

        /** Room temperature: what a probe reads before it is in a product. */
        @JvmField
        val ambient = Temperature(20f)
    }
}
