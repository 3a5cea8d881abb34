/*
 * Describes how the flow ends: cancelled, or with the user from a successful save.
 */
package com.bridabex.users.flows.addUser

import models.User

sealed class AddUserOutcome {
    object Cancelled : AddUserOutcome()
    data class AddedEditedUser(val user: User) : AddUserOutcome()
}
