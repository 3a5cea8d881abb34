/*
 * Lists every input that the user-management flow's stepper reacts to. These are screen lifecycle,
 * search edits, taps on user rows, confirming or cancelling a delete, and the results reported
 * back by the delete effect and by the add/edit child flow.
 */
package com.bridabex.users.flows.manageUsers

import com.bridabex.users.flows.addUser.AddUserOutcome
import models.User
import rows.UserRow

sealed class ManageUsersEvent {
    object Opened: ManageUsersEvent()
    object Refreshed: ManageUsersEvent()
    data class SearchTextChanged(val searchText: String): ManageUsersEvent()
    object SearchCleared: ManageUsersEvent()
    data class InteractedWithUserRow(val rowEvent: UserRow.UserRowEvent): ManageUsersEvent()
    object DeleteUserRequested: ManageUsersEvent()
    object Cancelled: ManageUsersEvent()
    data class CompletedDeletingUser(val deletedUser: User): ManageUsersEvent()
    data class CompletedAddingEditingUser(val addUserOutput: AddUserOutcome): ManageUsersEvent()
    object AddUserRequested: ManageUsersEvent()
    object Closed: ManageUsersEvent()
}
