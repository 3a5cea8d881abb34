/*
 * Turns one AddUserState snapshot into display values for the add/edit user screen, and sink
 * carries the screen's events back. The role values come from one of two sources. In portal login,
 * or when the store has no roles, they come from the RoleType enum. Otherwise they come from the
 * store's availableRoles. roleNames and rolePopupItems use the same rule to pick their source, so
 * they have the same length and line up by index. getRolePopupDataList pairs them row by row and
 * marks the row at roleIndex as selected.
 */
package com.bridabex.users.flows.addUser

import com.bridabex.feedbackTreeUtils.TimestampedEvent
import com.bridabex.users.models.RoleType
import com.bridabex.users.utils.UserStrings

data class AddEditUserViewModel(
    private val state: AddUserState,
    val sink: (AddUserEvent) -> Unit
) {
    private val userFirstName: String = state.firstName
    private val userLastName: String = state.lastName
    val employeeId: String = state.employeeId
    private val pin: String = state.pin
    private val failureToast: TimestampedEvent? = state.failure
    /**
     * Shows the selected Role's name if there is one. Otherwise it shows the localized name of
     * roleType, falling back to Employee.
     */
    private val role: String = state.role?.name ?: (state.roleType ?: RoleType.Employee)
        .localizedName

    /**
     * For example, with availableRoles [A, B, C] and role B, the index is 1. A role that is
     * missing or unmatched gives -1 from indexOfFirst, which is replaced by 0. In portal login the
     * index is instead the ordinal of the edited user's stored roleType.
     */
    private val roleIndex: Int = if (state.operatingUserContext.isPortalLogin.not()) {
        state.availableRoles.indexOfFirst { it.id == state.role?.id }
            .takeIf { it >= 0 }
            ?: 0
    } else {
        RoleType.from(state.user?.roleType ?: RoleType.Employee.value).ordinal
    }
    /**
     * In portal login, or when the store has no roles, the localized RoleType names are used.
     */
    private val roleNames: List<String> = state.availableRoles
        .map { it.name }.takeUnless { state.operatingUserContext.isPortalLogin }.orEmpty()
        .ifEmpty { RoleType.values().map { it.localizedName } }

    private val rolePopupItems: List<AddUserEvent> = if (state.operatingUserContext.isPortalLogin || state.availableRoles.isEmpty()) {
        RoleType.values().map { AddUserEvent.RoleChanged(roleType = it) }
    } else {
        state.availableRoles.map { AddUserEvent.RoleChanged(role = it) }
    }

    fun getUserFirstName() = userFirstName
    fun getUserLastName() = userLastName
    fun getPinHint(): String =
        if (isPinRequired()) UserStrings._required_ else UserStrings._optional_

    fun getRole(): String = role
    /**
     * The button is enabled only if there are role names and the context's isAllowed(2, 6) check
     * passes.
     */
    fun getRoleButtonEnabled(): Boolean {
        val isAllowed = state.operatingUserContext.isAllowed(2, 6)
        return roleNames.isNotEmpty() && isAllowed
    }

    fun getRolePopupDataList(): List<RolePopupData> = if (rolePopupItems.isEmpty()) {
        emptyList()
    } else {
        // Reading rolePopupItems[index] depends on roleNames and rolePopupItems having equal
        // length.
        roleNames.mapIndexed { index, name ->
            RolePopupData(
                title = name,
                selected = index == roleIndex,
                event = rolePopupItems[index],
            )
        }
    }

    fun getPin(): String = pin
    fun getFailureToast(): TimestampedEvent? = failureToast

    private fun isPinRequired(): Boolean = state.enforcePins
}
