package com.bridabex.subtemp.usecases

import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.PlatenDAO
import com.bridabex.subtemp.realm.manager.ScheduledCallsManager
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.extentions.expectedCompletionDate
import com.bridabex.subtemp.realm.pojos.extentions.nextActionNode
import com.bridabex.subtemp.realm.transaction
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.utilities.Constants
import io.realm.Realm
import java.util.Date

/**
 * Takes, changes, moves and deletes the actions of measurement log entries. An action records a value on a node of
 * the entry's workflow; the node's branch that the value meets tells whether it is in range and which node follows
 * (a corrective action, a re-measure), and the session goes on until an action leads nowhere.
 */
class ActionUseCase @JvmOverloads constructor(
    private val realm: Realm = RealmService.getmRealm(),
    private val realmService: RealmService = RealmService.getInstance()
) {

    /** On which session an action is taken. */
    sealed class TakeActionParameter {
        /** A new session, started at the workflow's root node. */
        object CreateNewSession : TakeActionParameter()

        /** The entry's latest session when it waits for a measurement; a new one when there is none or it is done. */
        object AttemptOnLatestSession : TakeActionParameter()

        /** The given session, at the node it goes on with. */
        data class AttemptOnSession(val session: MeasurementSession) : TakeActionParameter()
    }

    enum class Failure {
        /** The session waits for a corrective action, not for this measurement. */
        CorrectiveActionInProgress,

        /** The session is done, or the workflow has no node to take the action on. */
        NoActionToTake
    }

    fun takeActionForMle(
        mle: MeasurementLogEntry,
        selectedActionValue: ActionValue,
        metaData: Action.Metadata,
        platen: String?,
        chosenItemName: String?,
        takeActionParameter: TakeActionParameter
    ): Result<Action, Failure> = realm.transaction {
        val latest = mle.latestMeasurementSession
        val session = when (takeActionParameter) {
            TakeActionParameter.CreateNewSession -> null
            TakeActionParameter.AttemptOnLatestSession ->
                if (latest == null || latest.nextActionNode == null && latest.actions.isNotEmpty()) null
                else if (latest.actions.isNotEmpty() && !latest.nextActionNode!!.isRepresentsWorkFlowVariable)
                    return@transaction Result.Failure(Failure.CorrectiveActionInProgress)
                else latest
            is TakeActionParameter.AttemptOnSession -> takeActionParameter.session
        }
        val node = (if (session == null || session.actions.isEmpty()) mle.measurementProgram?.rootActionNode else session.nextActionNode)
            ?: return@transaction Result.Failure(Failure.NoActionToTake)
        val target = session ?: newSession(mle, metaData.date)
        platen?.let { name ->
            val storeId = mle.measurementProgram.storeId
            target.platen = PlatenDAO(realm).getPlatenByNameForStore(storeId, name) ?: PlatenDAO(realm).createPlatenForStore(storeId, name)
        }
        chosenItemName?.let { target.chosenItemName = it }

        val action = realmService.createObject(Action::class.java)
        action.actionNode = node
        action.workflow = mle.measurementProgram
        action.measurementSession = target
        action.order = target.actions.size
        stamp(action, selectedActionValue, metaData)
        target.addAction(action)
        target.lastActionIndex = action.order
        target.nextEventDate = if (action.preComputedNextActionNode != null) expectedCompletionDate(action) else null
        Result.Success(action)
    }!!.also { informServer(mle, it) }

    /**
     * The server hears of the interval's first measurement and of the session's pending corrective action, and a timer
     * runs from an action on a node with a timer template until the session's next action (scheduled calls).
     */
    private fun informServer(mle: MeasurementLogEntry, result: Result<Action, Failure>) {
        if (result !is Result.Success) return
        val action = result.obj
        ScheduledCallsManager.checkAndInformServerOfMeasurement(mle)
        ScheduledCallsManager.updateSessionEvents(action.measurementSession)
        action.measurementSession.actions.getOrNull(action.order - 1)?.takeIf { !it.actionNode?.timerTemplateKey.isNullOrEmpty() }
            ?.let { ScheduledCallsManager.scheduleTimerCancelEvent(it) }
        if (!action.actionNode?.timerTemplateKey.isNullOrEmpty()) ScheduledCallsManager.scheduleTimerStartEvent(action)
    }

    /** Records a new value (and who took it, how and when) on an action already taken. */
    fun updateAction(action: Action, selectedActionValue: ActionValue, metaData: Action.Metadata): Action = realm.transaction {
        stamp(action, selectedActionValue, metaData)
        action.measurementSession?.let { session ->
            session.lastUpdatedDate = Date()
            if (session.lastAction?.id == action.id) {
                session.nextEventDate = if (action.preComputedNextActionNode != null) expectedCompletionDate(action) else null
            }
        }
        action
    }!!.also { action -> action.measurementSession?.let { ScheduledCallsManager.updateSessionEvents(it) } }

    /** Moves an action's measurement to another entry: it is taken there, and deleted here once that succeeded. */
    fun swapAction(action: Action, mle: MeasurementLogEntry, takeActionParameter: TakeActionParameter): Result<Action, Failure> {
        val metaData = Action.Metadata(action.date, action.autoRecognitionStatus, action.method, action.userName, action.userKey,
            action.pictureUrl)
        val session = action.measurementSession
        val result = takeActionForMle(mle, action.value, metaData, session?.platen?.platenName, session?.chosenItemName,
            takeActionParameter)
        if (result is Result.Success) deleteAction(action)
        return result
    }

    fun deleteAction(action: Action) {
        realmService.delete(action)
    }

    /**
     * Records the cooked amount on the entry's latest session (a new one when it is done), with a first, valueless action
     * marked not measured: the measurement that follows is recorded on it.
     */
    fun takeCookedAmountAction(mle: MeasurementLogEntry, amount: String, date: Date, userName: String?): Result<Action, Failure> {
        val metaData = Action.Metadata(date, Constants.MeasurementAutoRecognized.DISABLED, Constants.MeasurementMethod.MANUAL,
            userName, "", null)
        val result = takeActionForMle(mle, ActionValue.NONE, metaData, null, null, TakeActionParameter.AttemptOnLatestSession)
        if (result is Result.Success) realm.transaction { result.obj.notMeasured = true; result.obj.measurementSession.cookedAmount = amount }
        return result
    }

    fun updateSessionCookAmount(amount: String, session: MeasurementSession) {
        realm.transaction { session.cookedAmount = amount }
    }

    private fun newSession(mle: MeasurementLogEntry, date: Date): MeasurementSession {
        val session = realmService.createObject(MeasurementSession::class.java)
        session.date = date
        session.measurementLogEntryId = mle.id
        mle.addMeasurementSession(session)
        return session
    }

    private fun stamp(action: Action, value: ActionValue, metaData: Action.Metadata) {
        action.value = value
        action.date = metaData.date
        action.autoRecognized = metaData.autoRecognized.name
        action.method = metaData.method
        action.userName = metaData.userName
        action.userKey = metaData.userKey
        action.pictureUrl = metaData.pictureUrl ?: ""
        action.notMeasured = false
        val branch = branchFor(action.actionNode, value)
        action.preComputedNextActionNode = branch?.nextActionNode
        action.preComputedIsInRange = branch?.inRange
    }

    /** The node's first value branch whose condition the value meets as the branch expects; time-limit branches are left to the timers. */
    private fun branchFor(node: ActionNode, value: ActionValue): ActionBranch? =
        if (value is ActionValue.NONE) null
        else node.branches.firstOrNull { it.conditionType == null && it.isMetBy(value) == it.expectedEvaluation }

    private fun ActionBranch.isMetBy(value: ActionValue): Boolean = when (value) {
        is ActionValue.TEMPERATURE -> value.temperature?.let { contains(it.celciusValue) } ?: false
        is ActionValue.SANITIZER -> contains(value.ppm)
        is ActionValue.DURATION -> contains(value.duration.toFloat())
        is ActionValue.NUMBER -> contains(value.number)
        is ActionValue.BINARY -> value.bool == boolValue
        else -> true
    }

    private fun ActionBranch.contains(v: Float): Boolean =
        (if (excludeMin) v > min else v >= min) && (if (excludeMax) v < max else v <= max)
}
