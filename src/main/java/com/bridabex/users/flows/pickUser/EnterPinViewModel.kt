/*
 * Feeds the PIN-entry screen the PIN typed so far, the store display name and the selected user's
 * full name, with a PickUserAction sink.
 */
package com.bridabex.users.flows.pickUser

import models.User
import userextensions.fullName

data class EnterPinViewModel(
    val state: PickUserState.EnteringPin,
    val selectedUser: User,
    val sink: (PickUserAction) -> Unit
) {
    val userPin get() = state.pin
    val storeDisplayName get() = state.operatingUserContext.storeDisplayName
    val currentUserName get() = selectedUser.fullName
}
