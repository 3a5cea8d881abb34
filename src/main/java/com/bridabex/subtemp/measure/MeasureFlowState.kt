/*
 * Holds one run of the measure flow for a single action node of a log entry. The run moves from
 * waiting for a platen or item name, to measuring, to saving, to the corrective-action alert.
 * initial finds the node through MeasureFlow.computeNodeToMeasure, reads the store's platens and
 * the container's monitoring devices from Realm, and picks both the first step and how the value
 * will be taken. The properties are var; program and measurementVariable default to the entry's
 * program and the node's result variable.
 */
package com.bridabex.subtemp.measure

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.daos.MonitoringDeviceDAO
import com.bridabex.subtemp.realm.daos.PlatenDAO
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.MeasurementVariable
import org.notests.rxfeedback.Optional

/** The state of [MeasureFlow]: one action node of a log entry, measured and saved. */
data class MeasureFlowState(
        var measurementLogEntry: MeasurementLogEntry,
        var measurementSession: MeasurementSession?,
        var taskMeta: TaskMeta?,
        var platenName: String?,
        var chosenItemName: String?,
        var navigateToCorrectiveActions: Boolean,
        var actionNode: ActionNode,
        var actionToUpdate: Action?,
        var measureState: MeasureState,
        var measurementMethod: MeasurementMethod,
        var flowOutput: MeasureFlowOutput? = null,
        var route: Optional<MeasureFlowRoute> = Optional.None(),
        var sensors: List<MonitoringDevice> = emptyList(),
        var program: MeasurementProgram = measurementLogEntry.measurementProgram,
        var measurementVariable: MeasurementVariable = actionNode.resultVariable
) {
    /**
     * The steps of one measurement. Saving keeps the value and the Constants method so that it can
     * build the save, and the alert keeps the saved action.
     */
    sealed class MeasureState {
        data class WaitingForPlaten(val unitsNames: List<String>) : MeasureState()
        object WaitingForChosenItemName : MeasureState()
        object Measuring : MeasureState()
        data class Saving(val actionValue: ActionValue, val method: Constants.MeasurementMethod) : MeasureState()
        data class ShowingCorrectiveActionsAlert(val action: Action) : MeasureState()
    }

    /**
     * How the value is taken. Manual carries a reason text, which initial leaves empty.
     */
    sealed class MeasurementMethod {
        data class Manual(val failureReason: String) : MeasurementMethod()
        object SubTemp360 : MeasurementMethod()
        object WithDevice : MeasurementMethod()
    }

    companion object {
        /**
         * Null when the entry has nothing left to measure. A new session first asks for the
         * platen, then for the item name, when the program wants them and none is given.
         */
        fun initial(
                measurementLogEntry: MeasurementLogEntry,
                measurementSession: MeasurementSession?,
                taskMeta: TaskMeta?,
                platenName: String?,
                chosenItemName: String?,
                showNavigationToActionLayout: Boolean,
                isBleConnected: Boolean
        ): MeasureFlowState? {
            // computeNodeToMeasure gives the node plus the existing action to update, if there is
            // one; when it gives null, initial returns null rather than a state.
            val (actionNode, actionToUpdate) = MeasureFlow.computeNodeToMeasure(measurementLogEntry, measurementSession)
                    ?: return null
            val program = measurementLogEntry.measurementProgram
            // Platen comes before item name: if the program wants both and neither is given, the
            // run starts with WaitingForPlaten, listing the names of every platen of the current
            // store.
            val measureState = when {
                program.isShouldSpecifyPlaten && platenName == null -> MeasureState.WaitingForPlaten(
                        PlatenDAO(RealmService.getmRealm()).getPlatensForStore(EntityManager.currentStore().id).map { it.platenName })
                program.isShouldSpecifyItemName && chosenItemName == null -> MeasureState.WaitingForChosenItemName
                else -> MeasureState.Measuring
            }
            // A temperature of a container that a 360 sensor monitors is read from the sensor.
            val sensors = MonitoringDeviceDAO(RealmService.getmRealm())
                    .findMonitoringDevicesByStoreId(EntityManager.currentStore().id)
                    .filter { it.container?.key == measurementLogEntry.containerKey }
            // A BLE connection wins over sensors. A temperature node whose container has a 360
            // sensor gets WithDevice if BLE is connected and SubTemp360 if not. Any other variable
            // with sensors present, or any node with no sensor, gets Manual.
            val method = when {
                isBleConnected -> MeasurementMethod.WithDevice
                sensors.isNotEmpty() && actionNode.resultVariable == MeasurementVariable.TEMPERATURE -> MeasurementMethod.SubTemp360
                else -> MeasurementMethod.Manual("")
            }
            // showNavigationToActionLayout becomes navigateToCorrectiveActions. sensors is passed
            // by name so that flowOutput and route keep their defaults of null and None.
            return MeasureFlowState(measurementLogEntry, measurementSession, taskMeta, platenName, chosenItemName,
                    showNavigationToActionLayout, actionNode, actionToUpdate, measureState, method, sensors = sensors)
        }
    }
}
