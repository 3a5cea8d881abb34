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

object MeasureFlow {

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
        // This runs when create is called, not when the observable is subscribed. The node
        // reflects the session as it is at that moment.
        val nodeToMeasure = computeNodeToMeasure(measurementLogEntry, measurementSession)

        // Only the first connection state is read. A later connect or disconnect does not restart
        // or change a flow that has already started.
        val isBleConnected = bleConnectedObservable(nodeToMeasure?.first)
                .take(1)

        return isBleConnected
                .flatMap {
                    // The connection flag read above goes into the initial state. A null state
                    // means the flow cannot start, and the else branch then emits Failure(null) as
                    // its single item.
                    val maybeFlowState = MeasureFlowState.initial(measurementLogEntry, measurementSession, taskMeta, measurementSession?.platen?.platenName, measurementSession?.chosenItemName, showNavigationToActionLayout, it)

                    when {
                        // Each emitted route goes to routePublishSubject as a side effect. The
                        // take(1) at the end stops the feedback system after the first distinct
                        // flow output, so the caller gets at most one item.
                        maybeFlowState != null -> return@flatMap Observables.system(
                                maybeFlowState,
                                MeasureFlowState.Companion::reduce,
                                AndroidSchedulers.mainThread(),
                                listOf(
                                        progressDialogFeedback(activity) { state -> state.isLoadingSaving360Data() },
                                        alertFeedback(activity) { state -> state.showOutOfRangeAlert },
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
            // An action that was not fully measured is repeated. Its actionNode must be non-null
            // here, or the !! throws.
            if (lastAction != null && lastAction.notMeasured) {
                // last value measured was not completely measured so repeat it
                Pair(lastAction.actionNode!!,lastAction)
            } else {

                val nextPossibleActionNode = measurementSession.getNextActionNode()
                // A virtual next node is treated like having no next node: there is nothing to
                // measure, so the flow ends.
                if (nextPossibleActionNode == null || nextPossibleActionNode.isVirtual()) {
                    // end of flow
                     null
                } else {
                    Pair(nextPossibleActionNode,null)
                }
            }
        }
    }

    private fun bleConnectedObservable(maybeNode: ActionNode?): Observable<Boolean> {
        return when (maybeNode) {
            // Without a node there is no device to check, so BleManager is not queried.
            null -> Observable.just(false)
            else -> {
                // Temperature requires a connected DeviceValues device, and pH variables require a
                // connected PHReadings device. Any other result variable reports not connected.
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
