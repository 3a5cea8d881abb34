/*
 * Builds the add or edit user flow for an operating-user context. The first state comes from this
 * context and the flow input, the shared stepper turns events into new states, and the shared
 * feedbacks, converted to Rx, run side effects. Each state is shown as a view modal whose view
 * model sends events back through the sink.
 */
package com.bridabex.users.userManagementFlows.addUser

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.ViewModal
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.users.flows.addUser.AddEditUserViewModel
import com.bridabex.users.flows.addUser.AddUserEvent
import com.bridabex.users.flows.addUser.AddUserInput
import com.bridabex.users.flows.addUser.AddUserOutcome
import com.bridabex.users.flows.addUser.AddUserState
import com.bridabex.users.flows.addUser.addUserFeedbacks
import com.bridabex.users.flows.addUser.initialState
import com.bridabex.users.flows.addUser.stepper
import operatingUser.OperatingUserContext

fun OperatingUserContext.AddEditUserFlow(): Flow<AddUserInput, AddUserState, AddUserEvent, AddUserOutcome, Modal> =
    Flow(
        initialState = { input ->
            initialState(this, input)
        },
        stepper = ::stepper,
        feedbacks = addUserFeedbacks().map { it.toRx() },
    ) { state, ctx ->
        ViewModal(AddEditUserViewModel(state, ctx.sink))
    }
