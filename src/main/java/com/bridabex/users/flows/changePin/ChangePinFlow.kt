/*
 * Runs a PIN-change flow as a state machine: the stepper maps each state and event pair to a next
 * state or to the end of the flow, and the suspend feedback runs the save while the state is
 * SavingPinChange. The save feeds SaveCompleted back into the stepper. The path is PickingUser,
 * then ChangingPin, then SavingPinChange, which ends on success; on failure it moves to
 * ShowingErrorMessage, and Started returns it to ChangingPin.
 */
package com.bridabex.users.flows.changePin

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlow
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.users.flows.changePin.ChangePinEvent.Dismissed
import com.bridabex.users.flows.changePin.ChangePinEvent.PickedUser
import com.bridabex.users.flows.changePin.ChangePinEvent.SaveClicked
import com.bridabex.users.flows.changePin.ChangePinEvent.SaveCompleted
import com.bridabex.users.flows.changePin.ChangePinEvent.Started
import com.bridabex.users.flows.changePin.ChangePinState.ChangingPin
import com.bridabex.users.flows.changePin.ChangePinState.PickingUser
import com.bridabex.users.flows.changePin.ChangePinState.SavingPinChange
import com.bridabex.users.flows.changePin.ChangePinState.ShowingErrorMessage
import com.bridabex.users.useCases.UserUseCase
import result.ApiResult

/**
 * The query yields null for every state other than SavingPinChange, so the save runs only in that
 * state. Its ApiResult is wrapped in SaveCompleted whether it succeeds or fails.
 */
private fun attemptToChangePinFeedback() = ReactCoroutines.SuspendEffects<ChangePinState, SavingPinChange, ChangePinEvent>(
    query = { state -> state as? SavingPinChange },
    effects = { state ->
        val result = UserUseCase.changePin(state.user, state.currentPin, state.newPin)
        SaveCompleted(result)
    }
)

 fun changePinFeedbacks(): List<ReactCoroutines.SuspendEffects<ChangePinState, SavingPinChange, ChangePinEvent>> =
    listOf(
        attemptToChangePinFeedback(),
    )

fun changePinStepper(): (ChangePinState, ChangePinEvent) -> Step<ChangePinState, Unit> =
    StepperFactory.create {
        on<PickingUser> {
            on<PickedUser> { event -> advance(ChangingPin(event.user)) }
            on<Dismissed> { endFlow() }
        }
        on<ChangingPin> {
            on<SaveClicked> { event ->
                // Moving to SavingPinChange triggers the attemptToChangePinFeedback feedback
                advance(SavingPinChange(user, event.currentPin, event.newPin))
            }
            on<Dismissed> { endFlow() }
        }
        on<SavingPinChange> {
            // On failure, the error text becomes the message under a fixed "Warning" title, and
            // the same user is kept so a retry needs no new pick.
            on<SaveCompleted> { event ->
                when (val result = event.result) {
                    is ApiResult.Success -> endFlow()
                    is ApiResult.Failure -> advance(ShowingErrorMessage(user, title = "Warning", message = result.error))
                }
            }
        }
        on<ShowingErrorMessage> {
            // Returns to PIN entry for the same user, not to user selection.
            on<Started> { advance(ChangingPin(user)) }
        }
    }

 /**
  * Every flow starts at user selection, carrying the given store number.
  */
 fun initialState(storeNumber: String): ChangePinState = ChangePinState.PickingUser(
    storeNumber = storeNumber
)
