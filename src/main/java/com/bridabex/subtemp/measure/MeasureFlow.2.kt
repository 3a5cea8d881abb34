package com.bridabex.subtemp.measure

import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.ble.BlePopUpOutput
import com.bridabex.subtemp.realm.pojos.extentions.requiresNextAction
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.subtemp.usecases.SingleMleUpdateStatus
import com.bridabex.subtemp.usecases.UpdateMleResult
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.ZYLog
import org.notests.rxfeedback.Optional

///  Produces the next measure flow state for an event
fun MeasureFlowState.Companion.reduce(state: MeasureFlowState, event: MeasureEvent): MeasureFlowState {
    ZYLog.logNoFormat("MeasureFlow.Event $event")

    return when (event) {

        is MeasureEvent.EnteredManuallyActionValue -> state.copy().apply {
            val manualMeasurement = event.actionValue
            // A manual value skips Measuring and goes straight to Saving, tagged as manual.
            measureState = MeasureFlowState.MeasureState.Saving(manualMeasurement, Constants.MeasurementMethod.MANUAL)
        }
        MeasureEvent.GoToBle -> state.copy().apply {
            flowOutput = MeasureFlowOutput.ConnectToBle
        }
        is MeasureEvent.CancelMeasurement -> state.copy().apply {
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.MeasurementSaved -> state.copy().apply {

            val store = EntityManager.currentStore()
            val storeSettings = store.storeSettings

            ///  A measurement taken with a device sets no output here.
            if (measurementMethod !is MeasureFlowState.MeasurementMethod.WithDevice) {

                val actionRequired = event.savedAction

                // Missing task metadata counts as allowing postponement.
                val allowPostponeCorrectiveActions =
                        taskMeta?.allowPostponingCorrectiveActions ?: true
                val storeDoesNotAllowPostponeCorrectiveActions =
                        !storeSettings.isCorrectiveActionsCanBeTakenLater

                // Net rule: the alert shows only when navigation is on, the action needs a next
                // step, and both store and task allow postponing; otherwise the session is output
                // as success.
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
        MeasureEvent.TakeActionNow -> state.copy().apply {
            // In this reducer, measurementSession is set only when the corrective-actions alert is
            // shown.
            flowOutput = measurementSession?.let { MeasureFlowOutput.Success(it) } ?: MeasureFlowOutput.Failure("")
            route = measurementSession!!.let { Optional.Some(MeasureFlowRoute.GoToCorrectiveAction(it)) }
        }
        MeasureEvent.TakeActionLater -> state.copy().apply {
            flowOutput = measurementSession?.let { MeasureFlowOutput.Success(it) } ?: MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.LoadedContainersMonitoringDevices -> state.copy().apply {
            sensors = event.sensors
        }
        is MeasureEvent.Loaded360Data -> state.copy().apply {
            // Shadows the event with its result; later uses of event mean the result.
            val event = event.result

            // Both filters keep only results for this flow's log entry.
            fun Iterable<UpdateMleResult>.succeeded360() = this.filter { it.mle.id == measurementLogEntry.id }
            fun Iterable<UpdateMleResult>.failed360() = this.filter { it.mle.id == measurementLogEntry.id }

            val matchingSuccess = event.succeededMles().succeeded360()
            val matchingFailure = event.failedMles().failed360()

            // Success is checked first, so an entry in both lists counts as succeeded.
            when {
                matchingSuccess.any { it.mle.id == measurementLogEntry.id } -> {
                    val newMeasurementLogEntry = matchingSuccess.mapNotNull { it.mle.lastMeasurementSession }

                    // A matching success without a last measurement session still ends as failure.
                    flowOutput = newMeasurementLogEntry.firstOrNull()?.let { MeasureFlowOutput.Success(it) }
                            ?: MeasureFlowOutput.Failure("")
                }
                matchingFailure.any { it.mle.id == measurementLogEntry.id } -> {
                    val status = matchingFailure.first { it.mle.id == measurementLogEntry.id }
                    // A matching result whose status is not Failed leaves the state unchanged.
                    if (status.status is SingleMleUpdateStatus.Failed) {
                        val failText = R.string.we_failed_to_load_s.getString(R.string.sensename.getString())
                        measurementMethod = MeasureFlowState.MeasurementMethod.Manual(failText)
                    }
                }
                else -> {
                    val failText = R.string.we_failed_to_load_s.getString(R.string.sensename.getString())
                    measurementMethod = MeasureFlowState.MeasurementMethod.Manual(failText)
                }
            }
        }
        is MeasureEvent.EnteredPlaten -> state.copy().apply {
            this.platenName = event.platenName
            measureState = MeasureFlowState.MeasureState.Measuring
        }
        MeasureEvent.CanceledEnterPlaten -> state.copy().apply {
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.EnteredItemName -> state.copy().apply {
            this.chosenItemName = event.chosenItemName
            measureState = MeasureFlowState.MeasureState.Measuring
        }
        MeasureEvent.CanceledEnterItemName -> state.copy().apply {
            flowOutput = MeasureFlowOutput.Failure("")
        }
        is MeasureEvent.BlePopUpMeasurementCompleted -> state.copy().apply {
            // A completed pop-up without a session and a cancel both end as failure.
            flowOutput =  when (val result = event.blePopUpFlowOutput) {
                is BlePopUpOutput.Completed -> result.measurementSession?.let { MeasureFlowOutput.Success(it) }
                        ?: MeasureFlowOutput.Failure("")
                BlePopUpOutput.Canceled -> MeasureFlowOutput.Failure("")
            }
            when (val result = event.blePopUpFlowOutput) {
                is BlePopUpOutput.Completed -> {
                    // Routing to corrective actions happens only when the pop-up completed with
                    // takeActionNow set.
                    if (result.takeActionNow) {
                        route = Optional.Some(MeasureFlowRoute.GoToCorrectiveAction(result.measurementSession!!))
                    }
                }
                else -> {}
            }
        }
    }
}
