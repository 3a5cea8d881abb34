/*
 * Steps the link-sensor flow's stepper through scanning, linking and the alerts that end the flow.
 * Each step either gives a new state or ends the flow with an output: true when a sensor was
 * linked, false when cancelled. The helpers cast each step to the kind the test expects, so an
 * unexpected kind fails with a cast error.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

import com.bridabex.subtemp.gotemp360.cooler
import com.feedbacktree.flow.core.Step
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult

class LinkSensorFlowTest {
    private val step = stepper()
    /**
     * Scanning for the cooler with the torch off is the state every test starts from.
     */
    private val scanning = State.ScanningBarcode(cooler, torchOn = false)

    private fun State.after(vararg events: Event): State =
        events.fold(this) { state, event -> (step(state, event) as Step.State).state }

    private fun State.output(event: Event): Boolean? = (step(this, event) as Step.Output).output

    @Test
    fun aScannedSixteenCharacterEuiIsLinkedAndTheFlowEndsLinked() {
        // The torch toggle is dropped once a code is accepted, and the 16-character code is
        // uppercased before linking.
        val linking = scanning.after(Event.TorchClicked, Event.BarcodeReceived("00112233aabbccdd"))
        assertEquals(State.AttemptingToLinkSensor("00112233AABBCCDD", cooler), linking)
        val linked = linking.after(Event.LinkSensorResultReceived(ApiResult.Success(Unit)))
        assertEquals(State.ShowingSuccessAlert("00112233AABBCCDD", cooler), linked)
        assertEquals(true, linked.output(Event.SuccessAlertDismissed))
    }

    @Test
    fun aWrongLengthCodeKeepsScanningWithTheTorchOff() {
        // A 10-character code is rejected, and the resulting state, with the torch off, equals the
        // starting state.
        assertEquals(scanning, scanning.after(Event.TorchClicked, Event.BarcodeReceived("0011223344")))
    }

    @Test
    fun aRefusedLinkShowsTheServersMessageThenScansAgain() {
        // Manual entry takes the same path as a scan. A failed link shows the server's message,
        // and dismissing it goes back to scanning.
        val failed = scanning.after(Event.ManualModeRequested, Event.BarcodeReceived("0011223344556677"),
            Event.LinkSensorResultReceived(ApiResult.Failure("The sensor is already linked to Freezer")))
        assertEquals(State.ShowingFailureAlert("The sensor is already linked to Freezer", cooler), failed)
        assertEquals(scanning, failed.after(Event.FailureAlertDismissed))
    }

    @Test
    fun cancellingEndsTheFlowUnlinked() {
        assertEquals(false, scanning.output(Event.Cancel))
    }
}
