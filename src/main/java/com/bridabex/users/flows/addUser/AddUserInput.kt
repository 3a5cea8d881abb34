/*
 * Holds the user to edit, or null when adding, and whether PINs are required.
 */
package com.bridabex.users.flows.addUser

import models.User

data class AddUserInput(
    val editedUser: User?,
    val enforcePins: Boolean
)
