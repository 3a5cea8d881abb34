package com.bridabex.subtemp.realm.pojos.extentions

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.utilities.Constants
import java.util.Date

/** The node the session goes on with: the one the branch taken by its last action leads to; null when done. */
val MeasurementSession.nextActionNode: ActionNode?
    get() = lastAction?.preComputedNextActionNode

@JvmName("nextActionNodeOf")
fun MeasurementSession.getNextActionNode(): ActionNode? = nextActionNode

/** Whether another action must follow this one. */
fun Action.requiresNextAction(): Boolean = preComputedNextActionNode != null

/** When the action that follows this one is due: its date plus the next node's time to complete (seconds). */
fun expectedCompletionDate(action: Action): Date =
    Date(action.date.time + (action.preComputedNextActionNode?.timeToComplete ?: 0) * 1000L)

/**
 * COMPLETED when the last action leads nowhere; ACTION_IN_PROGRESS while the next action's time to complete runs;
 * WAITING_FOR_ACTION once it is due (or before the first action).
 */
val MeasurementSession.sessionStatus: Constants.MeasurementSessionStatus
    get() {
        val last = lastAction ?: return Constants.MeasurementSessionStatus.WAITING_FOR_ACTION
        return when {
            !last.requiresNextAction() -> Constants.MeasurementSessionStatus.COMPLETED
            Date().before(expectedCompletionDate(last)) -> Constants.MeasurementSessionStatus.ACTION_IN_PROGRESS
            else -> Constants.MeasurementSessionStatus.WAITING_FOR_ACTION
        }
    }
