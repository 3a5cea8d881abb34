/*
 * Checks the screen reducer alone, without the surrounding flow state. It covers how each event
 * moves between the equipment list, an equipment's details and a sensor's details. A sensor's
 * details keep the screen they were opened from, and closing them returns exactly that value.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.equipmentList

import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.subtemp.rxfeedback.Reducer
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EquipmentScreenReducerTest {

    /**
     * Reducer.create turns screenReducer into a function that takes the current screen and an
     * event and returns the next screen.
     */
    private val reduce = Reducer.create(screenReducer)
    private val list = Screen.EquipmentOrSensorsList(showingSensors = false)
    /**
     * Local fixtures, separate from the shared cooler, so these screen checks do not depend on its
     * values.
     */
    private val fridge = EquipmentWithType(
        EntityId("eq1", "42"), "eq1", "s42", "Walk-in", "u1", EntityId("t1", "42"), 0, true, true,
        "Cooler", "cooler", "", "iot1", 33f, 41f, 30
    )
    private val sensor = Sensor(
        EntityId("s1", "42"), "s1", "s42", "0011223344556677", SensorType.laird, "S1",
        Instant.fromEpochMilliseconds(0), fridge.id
    )

    @Before
    fun setUp() {
        platformContext = RuntimeEnvironment.getApplication()
    }

    @Test
    fun equipmentListToDetailsToSensorAndBack() {
        // Switching the view only flips showingSensors on the list.
        assertEquals(Screen.EquipmentOrSensorsList(true), reduce(list, Event.ViewChanged(true)))

        // The details screen is built from the clicked equipment and shows its name.
        val details = reduce(list, Event.EquipmentClicked(fridge)) as Screen.EquipmentDetails
        assertEquals("Walk-in", details.info.name)
        assertTrue(reduce(details, Event.LinkSensorClicked).let { it is Screen.EquipmentDetails && it.linkingSensor })

        // The sensor details keep the equipment details as their previous screen, so closing them
        // returns that exact value. Closing the equipment details goes back to the list.
        val sensorDetails = reduce(details, Event.SensorClicked(sensor, null, fridge)) as Screen.SensorDetails
        assertEquals(details, sensorDetails.previousScreen)
        assertEquals(details, reduce(sensorDetails, Event.SensorDetailsScreenClosed))
        assertEquals(list, reduce(details, Event.EquipmentDetailsScreenClosed))
        // An event the current screen does not handle leaves it as it is.
        assertEquals(list, reduce(list, Event.LinkSensorClicked))
    }
}
