/*
 * Tests drive BlePopUpMeasureState.reduce with sequences of events and read the state's derived
 * values and bind functions. state() builds a Temperature initial state for a range. Its
 * intersectRange is whether that range overlaps 10..30 according to hasIntersection, and
 * continueAction marks the probe as already in. on() folds events through reduce in order. The
 * tests cover when a reading triggers the measurement, which pop-up disables the power button, and
 * how a completed result is dismissed depending on the store's later setting, which only the last
 * test needs a Realm for.
 */
package com.bridabex.subtemp.measure.ble

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.measure.ble.BlePopUpMeasureEvent as Event
import com.bridabex.subtemp.measure.ble.BlePopUpMeasureState.MeasureState
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner

/** The pop-up's rules: when the probe counts as in the product, when the result is dismissed. */
@RunWith(RobolectricTestRunner::class)
class BlePopUpMeasureStateTest {
    /**
     * Examples: state(60, 100) does not overlap 10..30 and starts waiting for the trigger point,
     * while state(0, 25) overlaps it and starts waiting for the user. The distance between values
     * is the absolute Celsius difference, and the start value is Temperature.ambient.
     */
    private fun state(min: Float, max: Float, navigate: Boolean = false, probeIn: Boolean = false) = BlePopUpMeasureState.initial(
        MeasurementLogEntry(), null, null, null, null, navigate, ActionNode(), null,
        valueDistance = { a: Temperature, b: Temperature -> abs((a - b).celciusValue) },
        ingredientMin = Temperature(min), ingredientMax = Temperature(max), initialValue = Temperature.ambient,
        formatTimerValue = { it.celciusValue.toString() }, formatRange = { a, b -> "$a-$b" },
        intersectRange = hasIntersection(min, max, 10f, 30f), continueAction = probeIn
    )

    /**
     * Each event is reduced against the state left by the previous one; with no events the state
     * is returned unchanged.
     */
    private fun BlePopUpMeasureState<Temperature>.on(vararg events: Event<Temperature>) =
        events.fold(this) { s, e -> BlePopUpMeasureState.reduce(s, e) }

    private fun reading(celsius: Float) = Event.ReadingReceived(Temperature(celsius))

    @Test
    fun aReadingNearerTheRangeThanRoomTemperatureTriggersTheMeasurementElseTheUserIsAskedAfterFiveSeconds() {
        // 30 is not enough to trigger the 60..100 measurement, so the state keeps waiting and
        // schedules the question after 5.
        val waiting = state(60f, 100f).on(reading(30f))
        assertEquals(MeasureState.WaitingForTemperatureToReachTheTriggerPoint, waiting.measureState)
        assertEquals(Optional.Some(5L), waiting.getShowProbeInsertedConfirmationDialog())
        // A stable value before the probe is in saves nothing.
        assertEquals(waiting, waiting.on(Event.MeasurementStabilized(ActionValue.TEMPERATURE(Temperature(30f)), Constants.MeasurementMethod.PROBE)))

        // When the timer fires, the state asks whether the probe is inserted.
        val asked = waiting.on(Event.IsTakingTooLongToReachTriggerPoint)
        assertTrue(bindConfirmProbeDialog(asked))
        // Declining closes the question and offers to measure again. A later reading of 45 then
        // starts stabilising, as confirming does directly.
        val declined = asked.on(Event.CanceledIsProbeInsertedDialog)
        assertFalse(bindConfirmProbeDialog(declined))
        assertTrue(bindMeasureAgainState(declined))
        assertEquals(MeasureState.WaitingForTempToStabilize, declined.on(reading(45f)).measureState)
        assertEquals(MeasureState.WaitingForTempToStabilize, asked.on(Event.ConfirmedProbeInsertedDialog).measureState)
        // A range that holds room temperature needs the user (or the power button) from the start.
        assertEquals(MeasureState.WaitingForUserConfirmation, state(0f, 25f).measureState)
        assertEquals(MeasureState.WaitingForTempToStabilize, state(0f, 25f).on(Event.PowerButtonPressed).measureState)
        // A measurement the device's button started (the probe is in) goes straight to stabilising.
        assertEquals(MeasureState.WaitingForTempToStabilize, state(0f, 25f, probeIn = true).measureState)
    }

    @Test
    fun onlyTheTemperaturePopUpAsksForThePowerButtonTheOneItListensFor() {
        // The temperature pop-up keeps the power button enabled.
        assertFalse(disablePowerButton(state(0f, 25f)))
        // The pH state passes intersectRange true, so it waits for the user from the start.
        val pH = BlePopUpMeasureState.initial(MeasurementLogEntry(), null, null, null, null, false, ActionNode(), null,
            valueDistance = { a: Float, b: Float -> abs(b - a) }, ingredientMin = 6f, ingredientMax = 8f, initialValue = 7f,
            formatTimerValue = { it.toString() }, formatRange = { a, b -> "$a-$b" }, intersectRange = true, continueAction = false)
        assertEquals(MeasureState.WaitingForUserConfirmation, pH.measureState)
        assertTrue(disablePowerButton(pH))
    }

    @Test
    fun aResultNeedingACorrectiveActionWaitsForNowOrLaterOnlyWhenTheStoreAllowsLater() {
        // A fresh Realm and current store are set up because the dismissal values read the store's
        // settings.
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber("1")
        RealmService.getInstance().update { store.storeSettings = StoreSettings().apply { id = store.id } }
        EntityManager.setCurrentStore(ApplicationProvider.getApplicationContext(), store)
        val settings = store.storeSettings
        // An action with a next node: the saved result needs a corrective action.
        val outOfRange = Action().apply { preComputedNextActionNode = ActionNode() }
        val session = MeasurementSession()
        // Confirm, read 50, stabilise at 50, then save: the state ends showing the completed
        // measurement.
        val shown = state(60f, 100f, navigate = true).on(Event.ConfirmedProbeInsertedDialog, reading(50f),
            Event.MeasurementStabilized(ActionValue.TEMPERATURE(Temperature(50f)), Constants.MeasurementMethod.PROBE),
            Event.MeasurementSaved(outOfRange, session))
        assertTrue(shown.measureState is MeasureState.ShowingMeasurementCompleted<*>)

        // While later is not allowed, the pop-up dismisses itself after 1, hides the take-action
        // layout, and dismissal asks for the action now.
        assertEquals(Optional.Some(1L), shown.getWaitThenDismissLiveMeasurementDialog())
        assertFalse(getLayoutLiveMeasurementTakeActionVisible(shown))
        assertEquals(BlePopUpOutput.Completed(session, true), shown.on(Event.DismissMeasurementCompleted).flowOutput)

        // Only the setting changes and shown is not rebuilt, yet the values below differ, so the
        // getters read the setting when they are called.
        RealmService.getInstance().update { settings.isCorrectiveActionsCanBeTakenLater = true }
        assertTrue(shown.getWaitThenDismissLiveMeasurementDialog() is Optional.None)
        assertTrue(getLayoutLiveMeasurementTakeActionVisible(shown))
        // With later allowed there is no timed dismissal, and TakeActionLater completes without
        // acting now.
        assertEquals(BlePopUpOutput.Completed(session, false), shown.on(Event.TakeActionLater).flowOutput)
    }
}
