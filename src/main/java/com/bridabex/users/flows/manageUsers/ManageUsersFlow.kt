/*
 * Runs the user-management screen as a state machine: initialState loads the store's users, and
 * stepper maps each ManageUsersEvent to a copied ManageUsersState or ends the flow. Deleting needs
 * three steps in order: a row action marks deletingUser and shows the confirmation alert, then
 * DeleteUserRequested hides the alert. Only then does the attemptToDeleteUser feedback see a
 * marked user with no alert, remove that user and emit CompletedDeletingUser, which drops the user
 * from the list and clears the mark. Cancelled clears the mark so the effect never fires.
 */
package com.bridabex.users.flows.manageUsers

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlow
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.users.flows.addUser.AddUserInput
import com.bridabex.users.flows.addUser.AddUserOutcome
import com.bridabex.users.useCases.UserUseCase
import models.User
import operatingUser.OperatingUserContext
import rows.UserRow

fun initialState(
    operatingUserContext: OperatingUserContext,
    input: ManageUsersInput
): ManageUsersState {
    // Users are fetched synchronously, once, while the initial state is built, and the search
    // starts out empty.
    val users = UserUseCase.getUsers(operatingUserContext.storeNumber)
    return ManageUsersState(operatingUserContext, input.enforcePins, users, searchText = "")
}

fun stepper(state: ManageUsersState, event: ManageUsersEvent): Step<ManageUsersState, Unit> =
    when (event) {
        // Opened and Refreshed each clear a single alert flag and leave all other state as it was.
        ManageUsersEvent.Opened -> advance(state.copy(showingPermissionAlert = false))
        ManageUsersEvent.Refreshed -> advance(state.copy(showingPortalUserAlert = false))
        is ManageUsersEvent.SearchTextChanged -> advance(
            state.copy(
                isSearching = true,
                searchText = event.searchText
            )
        )

        // Search events change only the search fields, so the users list itself stays unfiltered
        // in state.
        ManageUsersEvent.SearchCleared -> advance(
            state.copy(
                isSearching = false,
                searchText = ""
            )
        )

        // Closing ends the flow with a Unit result whatever alerts or child inputs are pending.
        ManageUsersEvent.Closed -> endFlow()
        is ManageUsersEvent.InteractedWithUserRow -> {
            when (val rowEvent = event.rowEvent) {
                is UserRow.UserRowEvent.UserRowItem -> {
                    // A row tap opens add/edit for that user only if the permission check passes;
                    // otherwise only the permission alert flag is set.
                    if (!state.operatingUserContext.isAllowed(
                            featureId = 2,
                            permissionId = 3
                        )
                    ) {
                        advance(state.copy(showingPermissionAlert = true))
                    } else {
                        advance(
                            state.copy(
                                addingEditingUser = AddUserInput(
                                    editedUser = rowEvent.user,
                                    enforcePins = state.enforcePins
                                )
                            )
                        )
                    }
                }

                is UserRow.UserRowEvent.UserRowHeader -> advance(
                    state.copy(
                        showingPortalUserAlert = true
                    )
                )

                is UserRow.UserRowEvent.UserRowAction -> {
                    // The delete action uses its own permission check, and on success it only
                    // marks the user and shows the confirmation, because isDeletingUser stays null
                    // while the alert is shown.
                    if (!state.operatingUserContext.isAllowed(
                            featureId = 2,
                            permissionId = 4
                        )
                    ) {
                        advance(state.copy(showingPermissionAlert = true))
                    } else {
                        advance(
                            state.copy(
                                showingDeletingUserAlert = true,
                                deletingUser = rowEvent.user
                            )
                        )
                    }
                }

                else -> error("shouldn't get here ")
            }
        }

        // Clearing deletingUser here means isDeletingUser returns null, so removeUser is never
        // called for this user.
        ManageUsersEvent.Cancelled -> advance(
            state.copy(
                showingDeletingUserAlert = false,
                deletingUser = null
            )
        )

        is ManageUsersEvent.CompletedDeletingUser -> {
            // Removes the first element equal to the deleted user, and clearing deletingUser stops
            // the query from yielding the same pair again.
            val mutableUsers = state.users.toMutableList()
            mutableUsers.remove(event.deletedUser)
            advance(state.copy(users = mutableUsers, deletingUser = null))
        }

        is ManageUsersEvent.CompletedAddingEditingUser -> {
            when (val addUserResult = event.addUserOutput) {
                is AddUserOutcome.AddedEditedUser -> {
                    // Matches on id, so an edit replaces the old entry and moves it to the end,
                    // and an add is appended: for [A(1), B(2)] with edited B'(2) the list becomes
                    // [A, B'].
                    val mutableUsers = state.users.filter { it.id != addUserResult.user.id }
                        .toMutableList()
                    mutableUsers.add(addUserResult.user)
                    advance(state.copy(addingEditingUser = null, users = mutableUsers))
                }

                AddUserOutcome.Cancelled -> advance(state.copy(addingEditingUser = null))
            }
        }

        ManageUsersEvent.AddUserRequested -> {
            if (!state.operatingUserContext.isAllowed(
                    featureId = 2,
                    permissionId = 2
                )
            ) {
                advance(state.copy(showingPermissionAlert = true))
            } else {
                // A null edited user turns the child flow into adding a new user, with the same
                // enforcePins setting.
                advance(state.copy(addingEditingUser = AddUserInput(null, state.enforcePins)))
            }
        }

        is ManageUsersEvent.DeleteUserRequested -> {
            // Hiding the alert while deletingUser is still set is the confirmation that lets
            // isDeletingUser yield a pair.
            advance(state.copy(showingDeletingUserAlert = false))
        }
    }

/**
 * Pairs a query over state with an effect that calls UserUseCase.removeUser and then reports
 * CompletedDeletingUser for the same user.
 */
private fun attemptToDeleteUser() =
    ReactCoroutines.SuspendEffects<ManageUsersState, Pair<User, OperatingUserContext>, ManageUsersEvent>(
        query = { state -> state.isDeletingUser() },
        effects = { (user, operatingContext) ->
            UserUseCase.removeUser(user, operatingContext)
            ManageUsersEvent.CompletedDeletingUser(user)
        }
    )

// A user marked for deletion is removed once the confirmation alert is no longer shown.
private fun ManageUsersState.isDeletingUser(): Pair<User, OperatingUserContext>? {
    return if (deletingUser != null && !showingDeletingUserAlert) {
        // The operating context travels with the user, so the effect needs nothing else from
        // state.
        Pair(deletingUser, operatingUserContext)
    } else {
        null
    }
}

/**
 * Side effects live here rather than in stepper, which only returns new states.
 */
fun manageUsersFeedbacks() = listOf(
    attemptToDeleteUser(),
)
