/*
 * Drives the equipment flow's reducer through sequences of events, starting from the equipment
 * list with readings loading. It checks the fields the whole state carries beside its screen: the
 * loaded sensors and their readings, the loading flag, and the sensor being unlinked. Events are
 * applied in order with a fold, so each test reads as a short script of user and network events.
 * The platform context is set before each test because the reducer runs under Robolectric's
 * application.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.delightUtils.platformContext
import com.bridabex.subtemp.gotemp360.cooler
import com.bridabex.subtemp.gotemp360.models.SensorReading
import com.bridabex.subtemp.gotemp360.sensorOf
import com.bridabex.subtemp.realm.pojos.Temperature
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The equipment flow's state around the screens (EquipmentScreenReducerTest covers the screens alone). */
@RunWith(RobolectricTestRunner::class)
class EquipmentFlowTest {
    private val sensor = sensorOf(cooler, "0011223344556677")
    /**
     * In the starting state the list shows equipment rather than sensors, and readings are already
     * marked as loading.
     */
    private val list = State(Screen.EquipmentOrSensorsList(false), isLoadingSensorsReadings = true)

    /**
     * Folds the events left to right; each reduce call receives the state the previous call
     * returned.
     */
    private fun State.after(vararg events: Event): State = events.fold(this, ::reduce)

    @Before
    fun setUp() {
        platformContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun readingsLoadUntilTheyArriveOrFailAndASwipeLoadsThemAgain() {
        val reading = SensorReading(Temperature(3f), 50f, -70, 7f, 90f, Date())
        // The sensors arrive first and then the readings, keyed by the sensor's EUI. The readings
        // clear the loading flag.
        val loaded = list.after(Event.LoadedSensors(listOf(sensor)), Event.LoadedSensorsReadings(mapOf(sensor.EUI to reading)))
        assertFalse(loaded.isLoadingSensorsReadings)
        assertEquals(listOf(sensor), loaded.sensors)
        assertEquals(reading, loaded.sensorsReadings[sensor.EUI])

        // Opening the cooler's details and then swiping sets loading again. A failure message
        // clears it without delivering any readings.
        val refreshing = loaded.after(Event.EquipmentClicked(cooler), Event.SwipeToRefreshEquipmentsReadings)
        assertTrue(refreshing.isLoadingSensorsReadings)
        assertFalse(refreshing.after(Event.FailedToLoadSensorsReadings("Failed to load sensors statuses")).isLoadingSensorsReadings)
    }

    @Test
    fun unlinkingASensorClosesItsDetailsAndReloads() {
        // The empty readings map clears loading, so the reload after unlinking shows up as loading
        // turning back on.
        val details = list.after(Event.LoadedSensorsReadings(emptyMap()), Event.EquipmentClicked(cooler))
        val unlinking = details.after(Event.SensorClicked(sensor, null, cooler), Event.UnlinkSensorClicked(sensor))
        assertEquals(sensor, unlinking.unlinkingSensor)

        // The unlink result returns from the sensor details to the equipment details they were
        // opened from. It also forgets the sensor and starts a reload.
        val unlinked = unlinking.after(Event.UnlinkSensorResultReceived)
        assertEquals(details.screen, unlinked.screen)
        assertNull(unlinked.unlinkingSensor)
        assertTrue(unlinked.isLoadingSensorsReadings)
    }

    @Test
    fun linkingReloadsTheSensorsAndTheHistoryClosesBackToTheDetails() {
        // Linking and the readings history are flags on the details screen, not separate screens.
        // Finishing a link also reloads readings, and closing the history clears its flag.
        val details = list.after(Event.EquipmentClicked(cooler), Event.LinkSensorClicked)
        assertTrue((details.screen as Screen.EquipmentDetails).linkingSensor)
        val linked = details.after(Event.LinkSensorCompleted)
        assertFalse((linked.screen as Screen.EquipmentDetails).linkingSensor)
        assertTrue(linked.isLoadingSensorsReadings)
        val history = linked.after(Event.ReadingsHistoryClicked)
        assertTrue((history.screen as Screen.EquipmentDetails).showingReadingsHistory)
        assertFalse((history.after(Event.ReadingsHistoryCompleted).screen as Screen.EquipmentDetails).showingReadingsHistory)
    }
}
