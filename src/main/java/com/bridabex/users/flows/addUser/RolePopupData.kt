package com.bridabex.users.flows.addUser

/**
 * One row of the role popup. selected marks the row at roleIndex, and event is the RoleChanged it
 * stands for: each option's title and selected flag together with the AddUserEvent tied to it.
 */
data class RolePopupData(
    val title: String,
    val selected: Boolean,
    val event: AddUserEvent
)
