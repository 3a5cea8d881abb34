/*
 * Runs one measurement of a log entry's action node as an RxFeedback state machine and reports a
 * single success or failure. create picks the node to measure from the entry and optional session
 * and reads the BLE connection for that node's device type once. It then seeds MeasureFlowState
 * and runs it through reduce, with dialog, BLE pop-up, manual, save and 360-loading feedbacks, on
 * the main thread. Routes set by reduce are pushed to a subject as states appear, and the first
 * non-empty flowOutput ends the stream. reduce never mutates its input: each event copies the
 * state and changes fields on the copy.
 */
package com.bridabex.subtemp.measure

import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.jakewharton.rx.replayingShare
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.DeviceValues
import com.bridabex.subtemp.ble.PHReadings
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.extentions.getNextActionNode
import com.bridabex.subtemp.rxfeedback.alertFeedback
import com.bridabex.subtemp.rxfeedback.collectData
import com.bridabex.subtemp.rxfeedback.progressDialogFeedback
import com.bridabex.subtemp.utilities.MeasurementVariable
import com.bridabex.subtemp.utilities.asOptional
import com.bridabex.subtemp.utilities.exhaustive
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.Optional
import org.notests.rxfeedback.system
import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.ble.BlePopUpOutput
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.usecases.SingleMleUpdateStatus
import com.bridabex.subtemp.usecases.UpdateMleResult
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog

object MeasureFlow {

    /**
     * Receives a MeasureFlowRoute to navigate to.
     */
    interface Navigator {
        fun navigate(route: MeasureFlowRoute)
    }

    /**
     * Returns an observable that emits at most a single item when the flow completes.
     *
     * @param routePublishSubject Receives the routes emitted while the flow runs.
     * @param taskMeta Some kind of metadata which may influence the actions
     * @param turnOffLaserWhenDone Should the laser be instructed to turn off after successful measuring?
     * @param showNavigationToActionLayout should a navigate button for a next action pop up or should the activity automatically be navigated when the measurement is done?
     * @param wasAutomaticallyTriggered If true, implicates that the flow was not triggered by selecting a new action from an ActionsActivity.
     */
    fun create(
            activity: FragmentActivity,
            routePublishSubject: PublishSubject<MeasureFlowRoute>,
            measurementLogEntry: MeasurementLogEntry,
            measurementSession: MeasurementSession?,
            taskMeta: TaskMeta? = null,
            turnOffLaserWhenDone: Boolean,
            showNavigationToActionLayout: Boolean,
            wasAutomaticallyTriggered: Boolean,
            placeLiveLayout: (LiveMeasureView) -> Unit,
            removeLiveLayout: (RelativeLayout) -> Unit,
    ): Observable<MeasureFlowOutput> {
        // Null when the session has no further measurable node; the BLE check below then reports
        // false.
        val nodeToMeasure = computeNodeToMeasure(measurementLogEntry, measurementSession)

        // Only the first connection value is used, so a device that connects later does not change
        // the already built initial state.
        val isBleConnected = bleConnectedObservable(nodeToMeasure?.first)
                .take(1)

        return isBleConnected
                .flatMap {
                    // Here it is the BLE connection flag; when initial returns null the flow emits
                    // Failure(null) at once instead of running the feedback loop.
                    val maybeFlowState = MeasureFlowState.initial(measurementLogEntry, measurementSession, taskMeta, measurementSession?.platen?.platenName, measurementSession?.chosenItemName, showNavigationToActionLayout, it)

                    when {
                        // For each reduced state, its route, if any, goes to routePublishSubject.
                        // collectData then keeps only states carrying a flowOutput, and repeated
                        // outputs are dropped. replayingShare shares one running system among
                        // subscribers, and take(1) completes the stream after the first output.
                        maybeFlowState != null -> return@flatMap Observables.system(
                                maybeFlowState,
                                MeasureFlowState.Companion::reduce,
                                AndroidSchedulers.mainThread(),
                                listOf(
                                        activity.progressDialogFeedback { state -> state.isLoadingSaving360Data() },
                                        activity.alertFeedback { state -> state.showOutOfRangeAlert },
                                        bleTempPopUpMeasureFlowFeedback(activity, turnOffLaserWhenDone, wasAutomaticallyTriggered, placeLiveLayout, removeLiveLayout),
                                        blePHPopUpMeasureFlowFeedback(activity, turnOffLaserWhenDone, placeLiveLayout, removeLiveLayout),
                                        measureManuallyFeedback(activity, measurementLogEntry, taskMeta),
                                        saveMeasurementFeedback(),
                                        loadSave360DateFeedback(),
                                        showEnterPlatenDialog(activity, measurementLogEntry, taskMeta), // asks for a new platen
                                        showEnterItemNameDialog(activity, measurementLogEntry, taskMeta) // asks for an item name
                                ))
                                .doOnNext {it ->
                                    when (val data = it.route){
                                        is Optional.Some -> routePublishSubject.onNext(data.data)
                                        is Optional.None ->  Unit
                                    }.exhaustive
                                }
                                .collectData { output -> output.flowOutput.asOptional }
                                .distinctUntilChanged()
                                .replayingShare()
                                .take(1)
                        else -> return@flatMap Observable.just(MeasureFlowOutput.Failure(null) as MeasureFlowOutput)
                    }

                }
    }

    /*
     * Without a session the root ActionNode is measured. Otherwise the last action is repeated
     * when it was not measured, else the next non-virtual ActionNode is taken; null means the end of the flow.
     */
    internal fun computeNodeToMeasure(measurementLogEntry: MeasurementLogEntry, measurementSession: MeasurementSession?): Pair<ActionNode, Action?>? {
        return if (measurementSession == null) {
            val node: ActionNode = measurementLogEntry.measurementProgram.rootActionNode
            Pair(node,null)
        } else {
            val lastAction = measurementSession.lastAction
            if (lastAction != null && lastAction.notMeasured) {
                // last value measured was not completely measured so repeat it
                Pair(lastAction.actionNode!!,lastAction)
            } else {

                val nextPossibleActionNode = measurementSession.getNextActionNode()
                if (nextPossibleActionNode == null || nextPossibleActionNode.isVirtual()) {
                    // end of flow
                     null
                } else {
                    Pair(nextPossibleActionNode,null)
                }
            }
        }
    }

    /**
     * Emits whether the BLE device matching the node's result variable is connected: DeviceValues
     * for temperature, PHReadings for any pH variable. It emits a constant false for other
     * variables or when there is no node. The BleManager streams may keep emitting, but create
     * uses only the first value.
     */
    private fun bleConnectedObservable(maybeNode: ActionNode?): Observable<Boolean> {
        return when (maybeNode) {
            null -> Observable.just(false)
            else -> {
                if (maybeNode.resultVariable == MeasurementVariable.TEMPERATURE) {
                    BleManager.getBleStateObservable()
                            .map { state -> state.isConnected(DeviceValues::class) }
                } else if (maybeNode.resultVariable.isPH()) {
                    BleManager.getBleStateObservable()
                            .map { state -> state.isConnected(PHReadings::class) }
                } else {
                    Observable.just(false)
                }
            }
        }
    }
}

///  Produces the next measure flow state for an event
fun MeasureFlowState.Companion.reduce(state: MeasureFlowState, event: MeasureEvent): MeasureFlowState {
    // Every event is logged before it is reduced.
    ZYLog.logNoFormat("MeasureFlow.Event $event")

    return when (event) {

        is MeasureEvent.EnteredManuallyActionValue -> state.copy().apply {
            val manualMeasurement = event.actionValue
            // A manually entered value moves the state to Saving, tagged with the MANUAL
            // measurement method.
            measureState = MeasureFlowState.MeasureState.Saving(manualMeasurement, Constants.MeasurementMethod.MANUAL)
        }
        MeasureEvent.GoToBle -> state.copy().apply {
            // GoToBle ends the flow with ConnectToBle as its output.
            flowOutput = MeasureFlowOutput.ConnectToBle
        }
        is MeasureEvent.CancelMeasurement -> state.copy().apply {
            // Cancelling yields a Failure with an empty message, which differs from the
            // Failure(null) emitted when no initial state exists.
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.MeasurementSaved -> state.copy().apply {

            // The current store's settings are read on each MeasurementSaved event, so the
            // decision below follows the store active at that moment.
            val store = EntityManager.currentStore()
            val storeSettings = store.storeSettings

            ///  A measurement taken with a device sets no output here.
            if (measurementMethod !is MeasureFlowState.MeasurementMethod.WithDevice) {

                val actionRequired = event.savedAction

                // Without taskMeta, postponing corrective actions is allowed by default.
                val allowPostponeCorrectiveActions =
                        taskMeta?.allowPostponingCorrectiveActions ?: true
                val storeDoesNotAllowPostponeCorrectiveActions =
                        !storeSettings.isCorrectiveActionsCanBeTakenLater

                // The condition reduces to four checks: navigateToCorrectiveActions is set, the
                // saved action requires a next action, the store lets corrective actions be taken
                // later, and the task allows postponing. Example: requiresNextAction true,
                // isCorrectiveActionsCanBeTakenLater true and taskMeta null show the alert. With
                // that store setting false, the flow ends with Success right away. The session is
                // stored so TakeActionNow and TakeActionLater can emit it.
                if (navigateToCorrectiveActions &&
                        actionRequired.requiresNextAction() &&
                        (!actionRequired.requiresNextAction() ||
                                !storeDoesNotAllowPostponeCorrectiveActions &&
                                allowPostponeCorrectiveActions)) {
                    measurementSession = event.measurementSession
                    measureState = MeasureFlowState.MeasureState.ShowingCorrectiveActionsAlert(actionRequired)
                } else flowOutput = MeasureFlowOutput.Success(event.measurementSession)
            }
        }
        // Outputs Success with the session kept by MeasurementSaved, or Failure if there is none,
        // and sets a route to its corrective action, which create forwards to routePublishSubject.
        MeasureEvent.TakeActionNow -> state.copy().apply {
            flowOutput = measurementSession?.let { MeasureFlowOutput.Success(it) } ?: MeasureFlowOutput.Failure("")
            route = measurementSession!!.let { Optional.Some(MeasureFlowRoute.GoToCorrectiveAction(it)) }
        }
        // Same output as TakeActionNow, but with no route, so corrective actions are left for
        // later.
        MeasureEvent.TakeActionLater -> state.copy().apply {
            flowOutput = measurementSession?.let { MeasureFlowOutput.Success(it) } ?: MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.LoadedContainersMonitoringDevices -> state.copy().apply {
            // Replaces the known monitoring sensors with the loaded list.
            sensors = event.sensors
        }
        is MeasureEvent.Loaded360Data -> state.copy().apply {
            // The name event is shadowed here by the load result.
            val event = event.result

            // Both helpers keep only results for this flow's entry, so the any checks below match
            // whenever the filtered lists are non-empty.
            fun Iterable<UpdateMleResult>.succeeded360() = this.filter { it.mle.id == measurementLogEntry.id }
            fun Iterable<UpdateMleResult>.failed360() = this.filter { it.mle.id == measurementLogEntry.id }

            val matchingSuccess = event.succeededMles().succeeded360()
            val matchingFailure = event.failedMles().failed360()

            // A success for this entry wins over a failure. Example: the success list holds the
            // entry with lastMeasurementSession S, so the output is Success(S); if that session is
            // null, the output is Failure.
            when {
                matchingSuccess.any { it.mle.id == measurementLogEntry.id } -> {
                    val newMeasurementLogEntry = matchingSuccess.mapNotNull { it.mle.lastMeasurementSession }

                    flowOutput = newMeasurementLogEntry.firstOrNull()?.let { MeasureFlowOutput.Success(it) }
                            ?: MeasureFlowOutput.Failure("")
                }
                // A matching failure switches to manual entry with a message only when its status
                // is Failed; other statuses leave the state unchanged.
                matchingFailure.any { it.mle.id == measurementLogEntry.id } -> {
                    val status = matchingFailure.first { it.mle.id == measurementLogEntry.id }
                    if (status.status is SingleMleUpdateStatus.Failed) {
                        val failText = getString(R.string.we_failed_to_load_s, R.string.sensename.getString())
                        measurementMethod = MeasureFlowState.MeasurementMethod.Manual(failText)
                    }
                }
                else -> {
                    // No result mentions this entry, so the flow falls back to manual entry with
                    // the same message.
                    val failText = getString(R.string.we_failed_to_load_s, R.string.sensename.getString())
                    measurementMethod = MeasureFlowState.MeasurementMethod.Manual(failText)
                }
            }
        }
        is MeasureEvent.EnteredPlaten -> state.copy().apply {
            // Once a platen name is given, the flow returns to Measuring.
            this.platenName = event.platenName
            measureState = MeasureFlowState.MeasureState.Measuring
        }
        // Declining to enter a platen fails the flow.
        MeasureEvent.CanceledEnterPlaten -> state.copy().apply {
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.EnteredItemName -> state.copy().apply {
            // Once an item name is given, the flow returns to Measuring.
            this.chosenItemName = event.chosenItemName
            measureState = MeasureFlowState.MeasureState.Measuring
        }
        // Declining to enter an item name fails the flow.
        MeasureEvent.CanceledEnterItemName -> state.copy().apply {
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.BlePopUpMeasurementCompleted -> state.copy().apply {
            // Completed with a session gives Success; Completed without one, or Canceled, gives
            // Failure.
            flowOutput =  when (val result = event.blePopUpFlowOutput) {
                is BlePopUpOutput.Completed -> result.measurementSession?.let { MeasureFlowOutput.Success(it) }
                        ?: MeasureFlowOutput.Failure("")
                BlePopUpOutput.Canceled -> MeasureFlowOutput.Failure("")
            }
            // A corrective-action route is added only when the pop-up asked to act now and
            // produced a session.
            when (val result = event.blePopUpFlowOutput) {
                is BlePopUpOutput.Completed -> {
                    if (result.takeActionNow) {
                        result.measurementSession?.let { route = Optional.Some(MeasureFlowRoute.GoToCorrectiveAction(it)) }
                    }
                }
                else -> {}
            }
        }
    }
}
