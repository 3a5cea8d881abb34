/*
 * Defines the inputs of the change-PIN flow: its start, picking a user, saving with the current
 * and new PIN, the save result, and dismissal.
 */
package com.bridabex.users.flows.changePin

import models.User
import result.ApiResult

sealed class ChangePinEvent {
    object Started: ChangePinEvent()
    data class PickedUser(val user: User): ChangePinEvent()
    data class SaveClicked(val currentPin: String, val newPin: String): ChangePinEvent()
    data class SaveCompleted(val result: ApiResult<Unit, String>): ChangePinEvent()
    object Dismissed: ChangePinEvent()
}
