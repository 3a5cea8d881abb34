/*
 * Lists the events the screen sends and stepper consumes: field edits, a role choice, and save and
 * cancel requests. It also includes SaveCompleted, which the save effect emits with the API
 * result.
 */
package com.bridabex.users.flows.addUser

import com.bridabex.users.models.RoleType
import userModels.Role
import models.User
import result.ApiResult

sealed class AddUserEvent {
    data class EnteredFirstName(val firstName: String) : AddUserEvent()
    data class EnteredLastName(val lastName: String) : AddUserEvent()
    data class EnteredPin(val pin: String) : AddUserEvent()
    data class EnteredEmployeeId(val employeeId: String) : AddUserEvent()
    /**
     * Carries either a store Role or a RoleType. Stepper copies both fields into the state, so the
     * null one clears any earlier choice.
     */
    data class RoleChanged(val role: Role? = null, val roleType: RoleType? = null) : AddUserEvent()
    object SaveRequested : AddUserEvent()
    object CancelRequested : AddUserEvent()
    data class SaveCompleted(val result: ApiResult<User, String>) : AddUserEvent()
}
