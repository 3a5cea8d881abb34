package com.bridabex.users.flows.addUser

/**
 * One row of the role popup. selected marks the row at roleIndex, and event is the RoleChanged it
 * stands for.
 */
internal data class RolePopupData(
    val title: String,
    val selected: Boolean,
    val event: AddUserEvent
)
