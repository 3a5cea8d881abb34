/*
 * Defines the change-PIN flow's states: picking a user within a store, changing one user's PIN,
 * saving that change, or showing an error for that user.
 */
package com.bridabex.users.flows.changePin

import models.User

sealed class ChangePinState {
    data class PickingUser(val storeNumber: String): ChangePinState()
    data class ChangingPin(val user: User): ChangePinState()
    data class SavingPinChange(val user: User, val currentPin: String, val newPin: String): ChangePinState()
    data class ShowingErrorMessage(val user: User, private val title: String, val message: String): ChangePinState()
}
