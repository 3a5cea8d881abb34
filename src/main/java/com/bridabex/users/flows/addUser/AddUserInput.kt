package com.bridabex.users.flows.addUser

import userModels.User

/**
 * A null editedUser means a new user. enforcePins makes the PIN hint read required.
 */
internal data class AddUserInput(
    val editedUser: User?,
    val enforcePins: Boolean
)
