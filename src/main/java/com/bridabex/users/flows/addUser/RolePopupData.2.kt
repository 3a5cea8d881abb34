package com.bridabex.users.flows.addUser

/**
 * Holds one option's title and selected flag together with the AddUserEvent tied to it.
 */
data class RolePopupData(
    val title: String,
    val selected: Boolean,
    val event: AddUserEvent
)
