/*
 * Wraps a SelectingUser state to expose display values and user rows, and hands actions out
 * through sink. Every property except isActionBarGone is a getter over state, so each read
 * recomputes its value and nothing is cached. userRows puts the current user first, sorts the rest
 * with UserSorting, then narrows the list by the search text.
 */
package com.bridabex.users.flows.pickUser

import models.User
import rows.UserRow
import rows.UserSorting
import operatingUser.OperatingUserContext

data class PickUserViewModel(
    private val state: PickUserState.SelectingUser,
    val sink: (PickUserAction) -> Unit
) {
    val emptyText: String get() = state.input.emptyMessage
    val storeDisplayName: String get() = state.operatingUserContext.storeDisplayName

    val searchText: String get() = state.searchText

    val isSearchCancelButtonVisible: Boolean get() = searchText.isNotEmpty()
    /**
     * Gone when the input forbids adding users or when the context check on portal login, required
     * login and master access code returns false.
     */
    val isAddUserButtonGone: Boolean get() {
        return !state.input.addUserAllowed || !OperatingUserContext.addUserAllowedWithoutAuthenticatedUser(
            state.operatingUserContext.isPortalLogin,
            state.operatingUserContext.loginRequired,
            state.operatingUserContext.isMasterAccessCode
        )
    }
    val isActionBarGone = false

    val userRows: List<UserRow> get() {
        val search = state.searchText
        val usersList = state.input.usersList
        // The current user comes first, the remaining users follow in sorted order
        var partitioned = usersList.partition {
            it.id == state.operatingUserContext.currentUser?.id
        }
        partitioned = Pair(partitioned.first, partitioned.second.sortedWith(UserSorting.usersComparator))
        // Merges both groups into the first slot and empties the second, so the concatenation
        // below is just that ordered list.
        partitioned = Pair(partitioned.first + partitioned.second, listOf<User>())

        var filteredUsersList = partitioned.first + partitioned.second
        // Keeps users whose first or last name contains the search text, ignoring case, so "an"
        // keeps both Anna and Swanson.
        if (search.isNotEmpty()) {
            filteredUsersList = filteredUsersList.filter {
                it.firstName.contains(search, ignoreCase = true) ||
                        it.lastName.contains(search, ignoreCase = true)
            }
        }

        // The last argument is true only for the row whose id matches the current user's id.
        return filteredUsersList.map { user ->
            UserRow(
                user,
                UserRow.UserRowEvent.UserSelected(user),
                null,
                null,
                null,
                user.id == state.operatingUserContext.currentUser?.id
            )
        }
    }
}
