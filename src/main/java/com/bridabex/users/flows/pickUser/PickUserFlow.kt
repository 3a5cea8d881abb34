/*
 * Runs user selection as a state machine: initialState opens the flow in SelectingUser, and
 * stepper maps each state and action pair either to a new state through advance or to a
 * PickUserOutput through endFlowWith. Picking a user either ends the flow at once or moves to
 * EnteringPin, depending on the input flags and the user's pin. Keypad actions build the pin, and
 * Submitted sets isSigningInUser, which lets the single feedback call UserUseCase.verifyUserPin
 * and send its result back as Retried or Opened. AddingUser and EnteringPin both carry the
 * SelectingUser state they came from, so leaving them restores the earlier search.
 */
package com.bridabex.users.flows.pickUser

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.StepperFactory
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.users.flows.addUser.AddUserOutcome
import com.bridabex.users.useCases.UserUseCase
import models.User
import operatingUser.OperatingUserContext

/**
 * The flow begins on user selection, with searchText seeding the search.
 */
fun initialState(
    operatingUserContext: OperatingUserContext,
    input: PickUserInput,
    searchText: String
): PickUserState = PickUserState.SelectingUser(
    input = input,
    operatingUserContext = operatingUserContext,
    searchText = searchText
)

/**
 * The list holds one feedback, and it acts only on EnteringPin states.
 */
fun pickUserFeedbacks(): List<ReactCoroutines.SuspendEffects<PickUserState, PickUserState.EnteringPin, PickUserAction>> =
    listOf(authenticateUserFeedback())

// Verifies the entered PIN while the selected user is being signed in
private fun authenticateUserFeedback(): ReactCoroutines.SuspendEffects<PickUserState, PickUserState.EnteringPin, PickUserAction> =
    ReactCoroutines.SuspendEffects<PickUserState, PickUserState.EnteringPin, PickUserAction>(
        query = { state ->
            if (state is PickUserState.EnteringPin && state.isSigningInUser) state else null
        },
        effects = { enterPin ->
            val success: Boolean =
                UserUseCase.verifyUserPin(enterPin.selectedUser.id, enterPin.pin)
            
            if (success) {
                // A matching pin comes back as Retried, which the EnteringPin handlers turn into a
                // PickedUserOutput for the selected user.
                PickUserAction.Retried
            } else {
                // A wrong pin comes back as Opened, whose handler clears isSigningInUser, so the
                // query returns null and verification does not rerun until the next Submitted.
                PickUserAction.Opened
            }
        }
    )

/**
 * Each SubStateSteppers is registered under a Matcher for one state class, so only the current
 * state's handlers see an action. Handlers run with that state as receiver, so copy, input and
 * this refer to it.
 */
fun stepper(): (PickUserState, PickUserAction) -> Step<PickUserState, PickUserOutput> =
    StepperFactory.create<PickUserState, PickUserAction, PickUserOutput> {
        val selectingUserSteppers = SubStateSteppers<PickUserState.SelectingUser>()
        stateTransitions[StepperFactory.Matcher(PickUserState.SelectingUser::class)] = selectingUserSteppers
        selectingUserSteppers.apply {
            on<PickUserAction.SearchUser> { event ->
                advance(
                    copy(
                        searchText = event.searchText,
                        isSearching = true
                    )
                )
            }

            on<PickUserAction.PickedUser> { event ->
                val selectedUser = event.user
                // pinNotRequired skips every pin check, even for users who have a pin.
                if (input.pinNotRequired) {
                    endFlowWith(
                        PickUserOutput.PickedUserOutput(
                            selectedUser = selectedUser
                        )
                    )
                } else {
                    // For example, a user with an empty pin and enforcePins false ends the flow
                    // here. The same user with enforcePins true must still enter a pin.
                    val pinRequiredForUser: Boolean =
                        selectedUser.pin.isNotEmpty() || input.enforcePins
                    if (!pinRequiredForUser) {
                        endFlowWith(
                            PickUserOutput.PickedUserOutput(
                                selectedUser = selectedUser
                            )
                        )
                    } else {
                        // The current SelectingUser state is saved as selectingUserState, so
                        // Dismissed can return to the same search.
                        advance(
                            PickUserState.EnteringPin(
                                input = input,
                                operatingUserContext = operatingUserContext,
                                pin = "",
                                selectedUser = selectedUser,
                                isSigningInUser = false,
                                selectingUserState = this
                            )
                        )
                    }
                }
            }

            on<PickUserAction.Back> {
                // Back only resets the search; in this state, only Cancelled ends the flow.
                advance(
                    copy(
                        searchText = "",
                        isSearching = false
                    )
                )
            }

            on<PickUserAction.Confirmed> {
                // The selecting state is kept so that a cancelled add can return to it.
                advance(
                    PickUserState.AddingUser(
                        selectingUserState = this
                    )
                )
            }

            on<PickUserAction.Cancelled> {
                endFlowWith(PickUserOutput.CancelledOutput)
            }
        }

        val addingUserSteppers = SubStateSteppers<PickUserState.AddingUser>()
        stateTransitions[StepperFactory.Matcher(PickUserState.AddingUser::class)] = addingUserSteppers
        addingUserSteppers.apply {
            on<PickUserAction.AddingEditingUserFlowCompleted> { event ->
                when (val addUserOutput = event.addUserOutput) {
                    is AddUserOutcome.AddedEditedUser -> {
                        endFlowWith(
                            PickUserOutput.PickedUserOutput(addUserOutput.user)
                        )
                    }
                    // A cancelled add restores the saved selecting state, with its searchText
                    // intact.
                    AddUserOutcome.Cancelled -> {
                        advance(selectingUserState)
                    }
                }
            }
        }

        // Entering Pin
        val enteringPinSteppers = SubStateSteppers<PickUserState.EnteringPin>()
        stateTransitions[StepperFactory.Matcher(PickUserState.EnteringPin::class)] = enteringPinSteppers
        enteringPinSteppers.apply {
            // CLR empties the pin, DEL drops the last character, and any other input is appended.
            // For example, "12" with "3" gives "123", and DEL then gives "12". DEL on an empty pin
            // leaves it empty.
            on<PickUserAction.KeypadClicked> { event ->
                val pin: String = when (event.enteredCharacter) {
                    "CLR" -> ""
                    "DEL" -> this.pin.dropLast(1)
                    else -> {
                        this.pin + event.enteredCharacter
                    }
                }
                
                advance(copy(pin = pin))
            }

            on<PickUserAction.Dismissed> {
                advance(selectingUserState)
            }

            on<PickUserAction.Submitted> {
                // Setting this flag is the only step shown that makes the feedback query match and
                // start PIN verification.
                advance(copy(isSigningInUser = true))
            }

            on<PickUserAction.SignInUserSucceeded> { event ->
                endFlowWith(
                    PickUserOutput.PickedSignedInUserOutput(
                        selectedUser = selectedUser,
                        storeNumber = event.storeNumber
                    )
                )
            }

            on<PickUserAction.Retried> {
                // This is reached only after verifyUserPin returned true for this user's id and
                // pin.
                val authenticatedUser: User = selectedUser
                
                endFlowWith(
                    PickUserOutput.PickedUserOutput(
                        selectedUser = authenticatedUser
                    )
                )
            }

            on<PickUserAction.Opened> {
                // The pin is cleared so the user retypes it from scratch while the error alert is
                // shown.
                advance(
                    copy(
                        pin = "",
                        isSigningInUser = false,
                        isShowingSignInErrorAlert = true
                    )
                )
            }

            on<PickUserAction.Closed> {
                // Closed only hides the alert, because Opened already cleared the pin and the
                // sign-in flag.
                advance(copy(isShowingSignInErrorAlert = false))
            }
        }
    }
