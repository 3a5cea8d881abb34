/*
 * Runs the add/edit user flow as a state machine. initialState builds the first state from the
 * input and the operating user, and stepper turns each event into a new state or ends the flow.
 * SaveRequested sets isSaving, which makes the attemptToAddEditUser feedback call
 * UserUseCase.createOrUpdateUser. That feedback sends SaveCompleted back to stepper. On success
 * the flow ends with the returned user. On failure isSaving is cleared and the error is stored for
 * the toast.
 */
package com.bridabex.users.flows.addUser

import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.feedbackTreeUtils.TimestampedEvent
import com.bridabex.users.models.RoleType
import com.bridabex.users.useCases.UserUseCase
import operatingUser.OperatingUserContext
import operatingUser.availableRoles
import operatingUser.getDefaultRole
import result.ApiResult

/**
 * The query yields the state only while isSaving is true, so the save runs only after
 * SaveRequested. userId is null when no user is being edited.
 */
private fun attemptToAddEditUser() =
    ReactCoroutines.SuspendEffects<AddUserState, AddUserState, AddUserEvent>(
        query = { it.takeIf { state -> state.isSaving } },
        effects = { state ->
            val result = UserUseCase.createOrUpdateUser(
                firstName = state.firstName,
                lastName = state.lastName,
                storeId = state.storeNumber,
                employeeId = state.employeeId,
                userId = state.user?.id,
                pin = state.pin,
                role = state.role,
                roleType = state.roleType,
                enforcePins = state.enforcePins,
                tenantId = state.tenantId,
                operatingUserContext = state.operatingUserContext
            )
            AddUserEvent.SaveCompleted(result)
        }
    )
fun addUserFeedbacks() = listOf(
    attemptToAddEditUser(),
)
/**
 * When editedUser is null, the names, employeeId and pin start empty, role is the store's default
 * and roleType is Employee. availableRoles is sorted by name, which sets the popup's order.
 */
fun initialState(
    operatingUserContext: OperatingUserContext,
    input: AddUserInput
): AddUserState {
    val user = input.editedUser
    return AddUserState(
        operatingUserContext = operatingUserContext,
        user = user,
        firstName = user?.firstName ?: "",
        lastName = user?.lastName ?: "",
        employeeId = user?.employeeId ?: "",
        role = user?.let { UserUseCase.getRole(it) }
            ?: getDefaultRole(operatingUserContext.storeNumber),
        roleType = RoleType.from(user?.roleType ?: RoleType.Employee.value),
        availableRoles = availableRoles(operatingUserContext.storeNumber).sortedBy { it.name },
        pin = user?.pin ?: "",
        enforcePins = input.enforcePins
    )
}

fun stepper(
    state: AddUserState,
    event: AddUserEvent
): Step<AddUserState, AddUserOutcome> = when (event) {
    is AddUserEvent.EnteredFirstName -> advance(state.copy(firstName = event.firstName))
    is AddUserEvent.EnteredLastName -> advance(state.copy(lastName = event.lastName))
    is AddUserEvent.EnteredPin -> advance(state.copy(pin = event.pin))
    is AddUserEvent.EnteredEmployeeId -> advance(state.copy(employeeId = event.employeeId))
    is AddUserEvent.RoleChanged -> advance(
        state.copy(
            role = event.role,
            roleType = event.roleType
        )
    )
    AddUserEvent.SaveRequested -> advance(state.copy(isSaving = true))
    AddUserEvent.CancelRequested -> endFlowWith(AddUserOutcome.Cancelled)
    is AddUserEvent.SaveCompleted -> when (val result = event.result) {
        is ApiResult.Success -> endFlowWith(AddUserOutcome.AddedEditedUser(result.obj))
        is ApiResult.Failure -> advance(state.copy(isSaving = false, failure = TimestampedEvent(result.error)))
    }
}
