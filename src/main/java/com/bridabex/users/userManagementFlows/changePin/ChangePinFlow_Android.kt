/*
 * Runs the PIN change as a state machine shown through modals. It starts with a user picker for
 * the store and moves to a PIN entry view once a user is picked. The same view stays up while
 * saving, and errors show a warning alert. Picker results become events for the stepper, and any
 * picker output other than a picked user ends the flow with Unit.
 */
package com.bridabex.users.userManagementFlows.changePin

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.asModal
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.users.StringIds
import com.bridabex.users.flows.changePin.ChangePinEvent
import com.bridabex.users.flows.changePin.ChangePinState
import com.bridabex.users.flows.changePin.ChangePinViewModel
import com.bridabex.users.flows.changePin.changePinFeedbacks
import com.bridabex.users.flows.changePin.changePinStepper
import com.bridabex.users.flows.changePin.initialState
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.userManagementFlows.pickUser.PickUserFlow
import com.bridabex.users.utils.getString
import operatingUser.OperatingUserContext

/**
 * enforcePins is only handed to the picker, which asks for no PIN here. It is not read anywhere
 * else.
 */
fun OperatingUserContext.ChangePinFlow(enforcePins: Boolean): Flow<String, ChangePinState, ChangePinEvent, Unit, Modal> {
    return Flow(
        initialState = { initialState(it) },
        stepper = changePinStepper(),
        feedbacks = changePinFeedbacks().map { it.toRx() },
    ) { state, context ->
        when (state) {
            is ChangePinState.PickingUser -> {
                // Users are fetched each time this state is rendered, and only those with type 1
                // are offered, so the picker shows the no-editable-users message when none match.
                val fetchedUsers = UserUseCase.getUsers(state.storeNumber)
                // The picker runs as a child flow with no PIN prompt and no add-user option, and
                // its output becomes an event or the end of this flow.
                context.renderChild(
                    input = PickUserInput(
                        pinNotRequired = true,
                        addUserAllowed = false,
                        usersList = fetchedUsers.filter { it.type == 1 },
                        buttonTitle = getString(StringIds.users_confirm),
                        enforcePins = enforcePins,
                        emptyMessage = getString(StringIds.no_editable_users_available),
                    ),
                    flow = PickUserFlow()
                ) { pickUserOutput ->
                    when (pickUserOutput) {
                        is PickUserOutput.PickedUserOutput -> {
                            // Feeds the selected user back into this flow as an event for the
                            // stepper.
                            context.sendEvent(ChangePinEvent.PickedUser(pickUserOutput.selectedUser))
                        }
                        else -> {
                            // Any other picker output ends the whole PIN change flow with Unit.
                            context.complete(Unit)
                        }
                    }
                }
            }
            is ChangePinState.ChangingPin -> {
                // PIN entry view for the picked user, whose events reach the stepper through the
                // sink.
                ChangePinViewModel(
                    user = state.user,
                    sink = context.sink
                ).asModal()
            }

            is ChangePinState.SavingPinChange -> {
                // Saving reuses the entry view model, so the same screen stays up while the save
                // runs.
                ChangePinViewModel(
                    user = state.user,
                    sink = context.sink
                ).asModal()
            }

            is ChangePinState.ShowingErrorMessage -> {
                // Has a single OK button with no click handler of its own, and dismissing the
                // alert sends Started.
                AlertModal(
                    buttons = mapOf(
                        AlertModal.Button.POSITIVE to getString(
                            StringIds.ok
                        )
                    ),
                    title = getString(StringIds.users_warning),
                    message = state.message,
                    showCancelIcon = false,
                    onButtonClicked = null,
                    onDismiss = {
                        context.sendEvent(ChangePinEvent.Started)
                    }
                )
            }
        }
    }
}
