/*
 * Builds the Android pick-user flow and renders each state as a back stack of screens inside a
 * modal. State starts from initialState with this context and the input, moves through stepper as
 * actions arrive, and each feedback is converted with toRx before going to Flow. The user list is
 * always at the bottom of the stack. The add-user child flow is attached as its modal while
 * adding, and a PIN screen is pushed on top while entering a PIN.
 */
package com.bridabex.users.userManagementFlows.pickUser

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.BackStackScreen
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Layout
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.feedbacktree.flow.ui.core.modals.ViewModal
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.users.StringIds
import com.bridabex.users.flows.addUser.AddUserInput
import com.bridabex.users.flows.pickUser.EnterPinViewModel
import com.bridabex.users.flows.pickUser.PickUserAction
import com.bridabex.users.flows.pickUser.PickUserInput
import com.bridabex.users.flows.pickUser.PickUserOutput
import com.bridabex.users.flows.pickUser.PickUserState
import com.bridabex.users.flows.pickUser.PickUserViewModel
import com.bridabex.users.flows.pickUser.initialState
import com.bridabex.users.flows.pickUser.pickUserFeedbacks
import com.bridabex.users.flows.pickUser.stepper
import com.bridabex.users.userManagementFlows.addUser.AddEditUserFlow
import com.bridabex.users.utils.getString
import operatingUser.OperatingUserContext

fun OperatingUserContext.PickUserFlow(
): Flow<PickUserInput, PickUserState, PickUserAction, PickUserOutput, Modal> {
    val feedbacks = pickUserFeedbacks()
        .map { it.toRx() }

    return Flow(
        { initialState(this, it, "") },
        stepper(),
        feedbacks,
        { state, context ->
            ViewModal(
                backStackScreen {
                    // Because this when is used as an expression with no else, these three cases
                    // cover every state; each one is or holds the selecting state, so the list
                    // screen is always drawn.
                    val selectingUserState: PickUserState.SelectingUser = when (state) {
                        is PickUserState.SelectingUser -> state
                        is PickUserState.AddingUser -> state.selectingUserState
                        is PickUserState.EnteringPin -> state.selectingUserState
                    }

                    +ModalContainerScreen(
                        PickUserViewModel(selectingUserState, context.sink),
                        (state as? PickUserState.AddingUser)?.let {
                            // Rendered only in the adding state; the child's output is sent back
                            // into this flow wrapped in AddingEditingUserFlowCompleted.
                            context.renderChild(
                                AddUserInput(null, selectingUserState.input.enforcePins),
                                AddEditUserFlow()
                            ) {
                                context.sendEvent(PickUserAction.AddingEditingUserFlowCompleted(it))
                            }
                        }
                    )

                    // Added second, so the PIN screen sits above the list. The incorrect-PIN alert
                    // is attached only while isShowingSignInErrorAlert is set, and both its button
                    // and cancelling send Closed.
                    if (state is PickUserState.EnteringPin) {
                        +ModalContainerScreen(
                            EnterPinViewModel(state, state.selectedUser, context.sink),
                            if (state.isShowingSignInErrorAlert) {
                                AlertModal(context.sink) {
                                    setTitle(getString(StringIds.users_incorrect_pin_alert_title))
                                    setMessage(getString(StringIds.users_incorrect_pin_alert_message))
                                    positive(getString(StringIds.dismiss), PickUserAction.Closed)
                                    setCancelEvent(PickUserAction.Closed)
                                }
                            } else {
                                null
                            }
                        )
                    }
                },
                Layout.Percentage(90),
                Layout.FullScreen,
                0,
            )
        }
    )
}

/**
 * Runs the block on a fresh builder and passes the screens to BackStackScreen in the order they
 * were added.
 */
private fun backStackScreen(block: ScreenStackBuilder.() -> Unit): BackStackScreen<*> {
    val screenStackBuilder = ScreenStackBuilder()
    screenStackBuilder.block()
    return BackStackScreen(
        *screenStackBuilder.stack.toTypedArray()
    )
}
