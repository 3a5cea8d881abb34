package com.bridabex.users.flows.pickUser

import l3.User
import o3.fullName

/**
 * selectedUser is held apart from state, and nothing here checks that the two agree.
 */
data class EnterPinViewModel(
    val state: PickUserState.EnterPinState,
    val selectedUser: User,
    val sink: (PickUserAction) -> Unit
) {
    val userPin get() = state.pin
    val storeDisplayName get() = state.operatingUserContext.storeDisplayName
    val currentUserName get() = selectedUser.fullName
}
