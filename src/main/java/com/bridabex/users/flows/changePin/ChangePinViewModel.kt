/*
 * Gives the change-PIN screen a user's full name and the sink that receives its events.
 */
package com.bridabex.users.flows.changePin

import userContext.UserNames
import models.User

data class ChangePinViewModel(private val user: User, val sink: (ChangePinEvent) -> Unit) {
    val userFullName: String
        get() = UserNames.getFullName(user)
}
