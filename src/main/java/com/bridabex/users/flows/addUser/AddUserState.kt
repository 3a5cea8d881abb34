package com.bridabex.users.flows.addUser

import com.bridabex.feedbackTreeUtils.TimestampedEvent
import com.bridabex.users.models.RoleType
import userModels.Role
import userModels.User
import operatingUser.OperatingUserContext

/**
 * role and roleType are nullable because a RoleChanged event may set only one. failure is set only
 * after a failed save.
 */
internal data class AddUserState(
    val operatingUserContext: OperatingUserContext,
    val user: User?,
    val firstName: String,
    val lastName: String,
    val employeeId: String,
    val role: Role?,
    val roleType: RoleType?,
    val availableRoles: List<Role>,
    val pin: String,
    val isRemoved: Boolean = false,
    val isSaving: Boolean = false,
    val failure: TimestampedEvent? = null,
    val enforcePins: Boolean,
    val isDirty: Boolean = false
) {
    // Derived from the operating user's context
    val storeNumber get() = operatingUserContext.storeNumber
    val tenantId get() = operatingUserContext.tenantId
}
