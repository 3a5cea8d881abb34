/*
 * Result of the pick-user flow: a picked user, a picked user with a store number, or cancellation.
 */
package com.bridabex.users.flows.pickUser

import models.User

sealed class PickUserOutput {
    data class PickedUserOutput(val selectedUser: User): PickUserOutput()
    data class PickedSignedInUserOutput(val selectedUser: User, val storeNumber: String): PickUserOutput()
    object CancelledOutput: PickUserOutput()
}
