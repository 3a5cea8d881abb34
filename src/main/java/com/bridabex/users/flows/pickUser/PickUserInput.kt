/*
 * Configuration for the pick-user flow: PIN rules, whether users may be added, the users listed,
 * and the display texts.
 */
package com.bridabex.users.flows.pickUser

import models.User

data class PickUserInput(
    val pinNotRequired: Boolean,
    val addUserAllowed: Boolean,
    val usersList: List<User>,
    val buttonTitle: String,
    val enforcePins: Boolean,
    val emptyMessage: String = "No available users!"
)
