/*
 * Runs the link between a sensor and an equipment item as a state machine. It starts in barcode
 * scanning, and the stepper moves between scanning, manual entry, the link attempt and the result
 * alerts. The feedback watches for the attempting state and runs the link call, sending its result
 * back as an event. The renderer turns each state into a screen model plus an optional modal.
 */
package com.bridabex.subtemp.gotemp360.flows.mainflow.linksensorflow

import result.ApiResult
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.AlertModal.Button.POSITIVE
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.bridabex.nomeMp.data.views.EquipmentWithType
import com.bridabex.nomeMp.localization.getLocalizedEquipmentName
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.rxfeedback.reactSuspend
import com.bridabex.subtemp.utilities.EntityManager
import modal.TextInputModal

/**
 * The scanning and attempting states show no modal. Submitted manual text is trimmed and
 * uppercased before it is sent, and any other text-input event goes back to scan mode.
 */
val LinkSensorFlow: Flow<EquipmentWithType, State, Event, Boolean, Any> = Flow(
    initialState = { equipment -> State.ScanningBarcode(equipment = equipment, torchOn = false) },
    stepper = stepper(),
    feedbacks = listOf(attemptToLinkSensorFeedback()),
    renderer = { state, context ->
        val linkSensorModel = LinkSensorViewModel(
            state,
            context.sink,
        )

        // Show an Alert modal with possible cases.
        val modal: Modal? = when (state) {
            is State.ShowingFailureAlert ->
                AlertModal(
                    alertButtons = mapOf(POSITIVE to getString(R.string.dismiss)),
                    alertMessage = state.failureMessage,
                    onEvent = {
                        context.sendEvent(Event.FailureAlertDismissed)
                    },
                )
            is State.EnteringBarcodeManually -> TextInputModal(
                hint = getString(R.string.device_eui_manual_entry_prompt),
                onEvent = {
                    when (it) {
                        is TextInputModal.Event.Submitted -> context.sendEvent(Event.BarcodeReceived(it.text.trim().uppercase()))
                        else -> context.sendEvent(Event.ScanModeRequested)
                    }
                }
            )
            is State.ShowingSuccessAlert ->
                AlertModal(
                    alertButtons = mapOf(POSITIVE to getString(R.string.ok)),
                    alertMessage = getString(R.string.sensor_is_now_linked, state.deviceEUI, getLocalizedEquipmentName(state.equipment)),
                    onEvent = {
                        context.sendEvent(Event.SuccessAlertDismissed)
                    },
                )
            is State.ScanningBarcode -> null
            is State.AttemptingToLinkSensor -> null
        }

        ModalContainerScreen(linkSensorModel, modal)
    }
)

/**
 * The query gives a value only in the AttemptingToLinkSensor state. The link call then uses that
 * state's EUI and equipment with the current store's number. Its result, success or failure, comes
 * back as LinkSensorResultReceived.
 */
fun attemptToLinkSensorFeedback() =
    reactSuspend<State, State.AttemptingToLinkSensor, Event>(
        query = { state -> (state as? State.AttemptingToLinkSensor) },
        effects = { sensor ->
            val result = EquipmentUseCase.linkSensor(
                storeNumber = EntityManager.currentStore().number,
                EUI = sensor.deviceEUI,
                equipmentWithType = sensor.equipment,
            )
            Event.LinkSensorResultReceived(result)
        }
    )

/**
 * Only the length is checked, not the characters. For example, "0123456789ABCDEF" passes, while
 * barcodes of 15 or 17 characters fail.
 */
fun barcodeIsValid(barcode: String): Boolean {
    return barcode.length == 16
}

fun stepper() = StepperFactory.create<State, Event, Boolean> {
    substate<State.ScanningBarcode> {

        on<Event.ManualModeRequested> {
            advance(State.EnteringBarcodeManually(equipment))
        }

        on<Event.TorchClicked> {
            // Keeps the equipment and flips the torch, so off becomes on and on becomes off.
            advance(State.ScanningBarcode(equipment = equipment, torchOn = !torchOn))
        }

        on<Event.BarcodeReceived> { event ->
                if (barcodeIsValid(event.barcode)) {
                    // Scanned barcodes are uppercased here before the attempt.
                    advance(State.AttemptingToLinkSensor(event.barcode.uppercase(), equipment))
                } else {
                    // An invalid scan restarts scanning with the torch off and raises no message
                    // or alert.
                    advance(State.ScanningBarcode(equipment = equipment, torchOn = false))
                }
        }

        on<Event.Cancel> {
            // Cancel is handled only while scanning and ends the flow with false.
            endFlowWith(false)
        }
    }

    // Manual entry skips barcodeIsValid, so text of any length goes straight to the link attempt.
    substate<State.EnteringBarcodeManually> {

        on<Event.ScanModeRequested> {
            advance(State.ScanningBarcode(equipment = equipment, torchOn = false))
        }

        on<Event.BarcodeReceived> { event ->
            advance(State.AttemptingToLinkSensor(event.barcode, equipment))
        }
    }

    substate<State.AttemptingToLinkSensor> {
        on<Event.LinkSensorResultReceived> { event ->
            val result = event.result
            // Any result that is not a Failure counts as success. The failure alert shows the
            // error carried by the failure.
            if (result is ApiResult.Failure) {
                advance(State.ShowingFailureAlert(result.error, equipment))
            } else {
                advance(State.ShowingSuccessAlert(deviceEUI, equipment))
            }
        }
    }

    substate<State.ShowingFailureAlert> {
        on<Event.FailureAlertDismissed> {
            // Going back to scanning keeps the equipment and turns the torch off, so the user can
            // try again.
            advance(State.ScanningBarcode(equipment = equipment, torchOn = false))
        }
    }

    substate<State.ShowingSuccessAlert> {
        on<Event.SuccessAlertDismissed> {
            // This is the only path that ends the flow with true.
            endFlowWith(true)
        }
    }
}
