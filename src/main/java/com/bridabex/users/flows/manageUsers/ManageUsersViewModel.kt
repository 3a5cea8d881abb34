/*
 * Read-only projection of ManageUsersState that carries an event sink. Each read of userRows
 * re-sorts state.users, filters them by the search text and maps them to UserRow, because these
 * are getters with no caching.
 */
package com.bridabex.users.flows.manageUsers

import rows.UserRow
import rows.UserSorting
import models.User

data class ManageUsersViewModel(
    val state: ManageUsersState,
    val sink: (ManageUsersEvent) -> Unit
) {
    val storeDisplayName get() = state.operatingUserContext.storeDisplayName
    val searchText: String get() = state.searchText

    /**
     * Sorts the users with the shared users comparator
     */
    private val sortedUserRows: List<User>
         get() = state.users.sortedWith(UserSorting.usersComparator)

    private val filteredUserRows: List<User>
        get() {
            // if no filter criteria is provided, return all rows
            if (searchText.isEmpty()) return sortedUserRows

            // otherwise, filter by first or last name
            return sortedUserRows.filter {
                // Case-insensitive substring match on either name, so searching "AN" keeps a first
                // name "Dana" or a last name "Morgan".
                it.firstName.contains(searchText, ignoreCase = true)
                        || it.lastName.contains(searchText, ignoreCase = true)
            }
        }

    val isSearchCancelButtonVisible: Boolean
        get() = searchText.isNotEmpty()

    /**
     * Generates user rows list
     */
    val userRows: List<UserRow>
        get() = filteredUserRows.map {
            // Users of type 2 get only a header event; every other user gets item and action
            // events and no header.
            UserRow(
                it,
                null,
                if (it.type == 2) null else UserRow.UserRowEvent.UserRowItem(
                    it
                ),
                if (it.type == 2) null else UserRow.UserRowEvent.UserRowAction(
                    it
                ),
                if (it.type == 2) UserRow.UserRowEvent.UserRowHeader(it) else null,
                false
            )
        }
}
