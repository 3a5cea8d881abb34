/*
 * Builds single sensor rows for the cooler and checks the status text and temperature colour each
 * row shows. A row is made from a link age in minutes and an optional reading with its own age.
 * Both ages are counted back from the current clock, so the cases hold whenever the test runs.
 * Strings are read through the Robolectric application context, which the setup also installs as
 * the platform context before any row is built.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.bridabex.delightUtils.platformContext
import com.bridabex.subtemp.R
import com.bridabex.subtemp.gotemp360.cooler
import com.bridabex.subtemp.gotemp360.models.SensorReading
import com.bridabex.subtemp.gotemp360.sensorOf
import com.bridabex.subtemp.realm.pojos.Temperature
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import kotlin.time.Duration.Companion.minutes

/** A sensor row's status: collecting, not connected, in or out of the unit's range (1 °C to 4 °C). */
@RunWith(RobolectricTestRunner::class)
class SensorViewModelTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        platformContext = app
    }

    /**
     * Only the sensor's creation time varies. It is shifted back by the given minutes, so the view
     * model sees how long ago the sensor was linked.
     */
    private fun row(linkedMinutesAgo: Int, reading: SensorReading?) = SensorViewModel(
        0, reading, sensorOf(cooler, "0011223344556677").copy(createdAt = Clock.System.now() - linkedMinutesAgo.minutes),
        cooler, true, true
    )

    /**
     * Humidity and the other values stay fixed; only the temperature and the reading's age change.
     * The age is turned into milliseconds, so 90 minutes gives 5,400,000.
     */
    private fun reading(celsius: Float, minutesAgo: Int) =
        SensorReading(Temperature(celsius), 50f, -70, 7f, 90f, Date(System.currentTimeMillis() - minutesAgo * 60_000L))

    @Test
    fun aRowTellsWhetherTheSensorIsCollectingSilentOrInRange() {
        // A sensor linked 10 minutes ago with no reading still counts as collecting. One linked
        // 120 minutes ago with no reading, or with only a reading 90 minutes old, shows as not
        // connected.
        assertEquals(app.getString(R.string.collecting_data), row(10, null).status)
        assertEquals(app.getString(R.string.not_connected), row(120, null).status)
        assertEquals(app.getString(R.string.not_connected), row(600, reading(3f, 90)).status)

        // A fresh reading at exactly 4 °C, the top of the cooler's range, is in range and coloured
        // as success. At 6 °C it is out of range and coloured as failure.
        val inRange = row(600, reading(4f, 5))
        assertEquals(app.getString(R.string.in_range), inRange.status)
        assertEquals(R.color.colorSuccess, inRange.foodZoneTemperatureColor)

        val warm = row(600, reading(6f, 5))
        assertEquals(app.getString(R.string.outofrange_filter), warm.status)
        assertEquals(R.color.colorFailure, warm.foodZoneTemperatureColor)
    }
}
