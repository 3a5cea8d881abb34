/*
 * States of the pick-user flow: choosing a user from a searchable list, adding a user, and
 * entering a PIN for a chosen user.
 */
package com.bridabex.users.flows.pickUser

import models.User
import operatingUser.OperatingUserContext

sealed class PickUserState {
    data class SelectingUser(
        val input: PickUserInput,
        val operatingUserContext: OperatingUserContext,
        val searchText: String,
        val isSearching: Boolean = false
    ) : PickUserState()

    /**
     * Holds only the list state it was entered from.
     */
    data class AddingUser(val selectingUserState: SelectingUser) : PickUserState()
    /**
     * Keeps the originating SelectingUser alongside the chosen user and the PIN typed so far.
     */
    data class EnteringPin(
        val input: PickUserInput,
        val operatingUserContext: OperatingUserContext,
        val selectedUser: User,
        val pin: String,
        val isSigningInUser: Boolean = false,
        val isShowingSignInErrorAlert: Boolean = false,
        val selectingUserState: SelectingUser

    ): PickUserState()
}
