package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.SubWayApplication

/** The scale temperatures are shown and entered in; toString() gives its letter. */
enum class TemperatureScale(private val letter: String) {
    celsius("C"),
    fahrenheit("F");

    fun stringwithDeg(): String = "\u00B0$letter"

    override fun toString(): String = letter

    /** The same scale as the shared (nomeMp) module names it. */
    fun toKmpTemperatureScale(): com.bridabex.nomeMp.data.TemperatureScale = when (this) {
        celsius -> com.bridabex.nomeMp.data.TemperatureScale.Celsius
        fahrenheit -> com.bridabex.nomeMp.data.TemperatureScale.Fahrenheit
    }

    companion object {
        /** The scale the user has chosen (stored in the user defaults). */
        @JvmStatic
        fun scaleDefault(): TemperatureScale =
            UserDefaultsHelper.getInstance(SubWayApplication.getAppContext()).temperatureScale()
    }
}
