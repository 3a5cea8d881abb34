/*
 * The events the pick-user flow handles: search, user selection, keypad input and PIN submission,
 * navigation, open and close, and results from the nested add/edit-user flow.
 */
package com.bridabex.users.flows.pickUser

import com.bridabex.users.flows.addUser.AddUserOutcome
import models.User

sealed class PickUserAction {
    data class SearchUser(val searchText: String): PickUserAction()
    data class PickedUser(val user: User): PickUserAction()
    object Dismissed: PickUserAction()
    object Cancelled: PickUserAction()
    object Back: PickUserAction()
    object Confirmed: PickUserAction()
    data class AddingEditingUserFlowCompleted(val addUserOutput: AddUserOutcome) : PickUserAction()
    data class KeypadClicked(val enteredCharacter: String) : PickUserAction() {
        companion object
    }
    object Submitted: PickUserAction()
    object Retried: PickUserAction()
    object Opened : PickUserAction()
    object Closed : PickUserAction()
    /**
     * The constructor is protected, so code outside this class cannot create it directly.
     */
    data class SignInUserSucceeded protected constructor(
        val storeNumber: String
    ) : PickUserAction()
}
