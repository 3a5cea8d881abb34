package com.bridabex.subtemp.utilities

import com.bridabex.subtemp.realm.pojos.Temperature
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemperatureFormatterTest {
    // Readings show in the chosen scale; a tolerance is a difference, so Fahrenheit drops the 32 offset.
    @Test
    fun formatsInTheScaleAndTolerancesWithoutOffset() {
        val fahrenheit = TemperatureFormatter(1, TemperatureScale.fahrenheit)
        assertEquals("71.6°F", fahrenheit.format(Temperature(22f)))
        assertEquals("9.0°F", fahrenheit.formatDistance(Temperature(5f)))
        assertEquals("22.0", TemperatureFormatter(1, TemperatureScale.celsius, showDegree = false, showScale = false).format(Temperature(22f)))
    }
}
