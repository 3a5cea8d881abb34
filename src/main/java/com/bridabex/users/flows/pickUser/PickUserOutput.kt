package com.bridabex.users.flows.pickUser

import l3.User

sealed class PickUserOutput {
    data class PickedUser(val selectedUser: User): PickUserOutput()
    /**
     * Unlike PickedUser, this also carries the store number the user was signed into.
     */
    data class PickedSignedInUser(val selectedUser: User, val storeNumber: String): PickUserOutput()
    object CancelledOutput: PickUserOutput()
}
