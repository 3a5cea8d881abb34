/*
 * Carries the PIN-enforcement setting into the initial state and into every add/edit input.
 */
package com.bridabex.users.flows.manageUsers

data class ManageUsersInput(val enforcePins: Boolean)
