package com.bridabex.users.flows.addUser

import com.bridabex.feedbackTreeUtils.TimestampedEvent
import com.bridabex.users.models.RoleType
import models.User
import operatingUser.OperatingUserContext
import userModels.Role

/**
 * role and roleType are nullable because a RoleChanged event may set only one. failure is set only
 * after a failed save.
 */
data class AddUserState(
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
    val isDirty: Boolean = false,
    val successAddEditUser: Boolean = false
) {
    /**
     * Derived from the operating user's context: read from operatingUserContext on every access
     * rather than stored, so storeNumber and tenantId always match the context and are left out
     * of equals and copy.
     */
    val storeNumber: String
        get() = operatingUserContext.storeNumber
    val tenantId: String
        get() = operatingUserContext.tenantId
}
