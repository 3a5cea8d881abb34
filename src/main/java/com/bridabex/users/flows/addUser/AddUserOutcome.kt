package com.bridabex.users.flows.addUser

import userModels.User

/**
 * What the flow ends with: a cancellation, or the user returned by a successful save.
 */
internal sealed class AddUserOutcome {
    object Cancelled : AddUserOutcome()
    data class AddedEditedUser(val user: User) : AddUserOutcome()
}
