/*
 * Immutable snapshot of the manage-users screen: the users, the search text, and the flags and
 * optional targets that drive the add/edit form and the delete, permission and portal-user alerts.
 */
package com.bridabex.users.flows.manageUsers

import com.bridabex.users.flows.addUser.AddUserInput
import models.User
import operatingUser.OperatingUserContext

data class ManageUsersState(
    val operatingUserContext: OperatingUserContext,
    val enforcePins: Boolean,
    val users: List<User>,
    val isSearching: Boolean = false,
    val searchText: String,
    val showingDeletingUserAlert: Boolean = false,
    val addingEditingUser: AddUserInput? = null,
    val deletingUser: User? = null,
    val showingPermissionAlert: Boolean = false,
    val showingPortalUserAlert: Boolean = false
) {
    /**
     * Computed once per instance from the context, so a copy() that swaps the context recomputes
     * both.
     */
    val storeNumber = operatingUserContext.storeNumber
    val tenantId = operatingUserContext.tenantId
}
