/*
 * Builds the Android flow for the user-management screen. The initial state comes from the
 * operating user context and the input, the stepper folds events into state, and the shared
 * feedbacks run as Rx effects. On each state, the render step wraps a ManageUsersViewModel in a
 * modal container and puts at most one modal on top. Every button and dismissal sends its event
 * through the same sink the view model uses.
 */
package com.bridabex.users.userManagementFlows.manageUsers

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.users.StringIds
import com.bridabex.users.flows.manageUsers.ManageUsersEvent
import com.bridabex.users.flows.manageUsers.ManageUsersInput
import com.bridabex.users.flows.manageUsers.ManageUsersState
import com.bridabex.users.flows.manageUsers.ManageUsersViewModel
import com.bridabex.users.flows.manageUsers.initialState
import com.bridabex.users.flows.manageUsers.manageUsersFeedbacks
import com.bridabex.users.flows.manageUsers.stepper
import com.bridabex.users.userManagementFlows.addUser.AddEditUserFlow
import com.bridabex.users.utils.getString
import operatingUser.OperatingUserContext

/**
 * Declared on OperatingUserContext so the initial-state function can receive the receiver as this;
 * the flow's output type is Unit.
 */
fun OperatingUserContext.ManageUsersFlow(): Flow<ManageUsersInput, ManageUsersState, ManageUsersEvent, Unit, Any> =
    Flow(
        { input -> initialState(this, input) },
        ::stepper,
        manageUsersFeedbacks().map { it.toRx() },
        { state, context ->
            // Child flow or alert shown on top of the user list, if any
            val modal: Modal? = when {
                // Branches are checked in order, so an active add/edit child flow hides any alert
                // flag that is also set. The child flow's output comes back to this flow as
                // CompletedAddingEditingUser.
                state.addingEditingUser != null -> {
                    context.renderChild(
                        state.addingEditingUser,
                        AddEditUserFlow()
                    ) { addUserOutput ->
                        context.sendEvent(ManageUsersEvent.CompletedAddingEditingUser(addUserOutput))
                    }
                }
                // Yes sends DeleteUserRequested, while both No and dismissing the dialog send
                // Cancelled.
                state.showingDeletingUserAlert -> {
                    AlertModal(context.sink) {
                        this.title = getString(StringIds.delete_user)
                        this.message = getString(StringIds.are_you_sure_you_want_to_delete_this_user)
                        this.positive(getString(StringIds.yes), ManageUsersEvent.DeleteUserRequested)
                        this.negative(getString(StringIds.no), ManageUsersEvent.Cancelled)
                        this.cancelEvent = ManageUsersEvent.Cancelled
                    }
                }
                // The OK button and dismissal both send Opened, so closing this alert uses the
                // same event as opening the screen.
                state.showingPermissionAlert -> {
                    AlertModal(context.sink) {
                        this.title = getString(StringIds.users_warning)
                        this.message = getString(StringIds.users_permission_denied_message)
                        this.positive(getString(StringIds.ok), ManageUsersEvent.Opened)
                        cancelEvent = ManageUsersEvent.Opened
                    }
                }
                // Both ways of closing this alert send Refreshed.
                state.showingPortalUserAlert -> {
                    AlertModal(context.sink) {
                        this.title = getString(StringIds.portal_user)
                        this.message =
                            getString(StringIds.users_failed_cannot_edit_portal_user_alert_message)
                        this.positive(getString(StringIds.ok), ManageUsersEvent.Refreshed)
                        cancelEvent = ManageUsersEvent.Refreshed
                    }
                }
                else -> null
            }
            // The modal is null when no branch matches, so only the user list is shown.
            ModalContainerScreen<ManageUsersViewModel>(
                ManageUsersViewModel(state, context.sink),
                modal,
            )
        }
    )
