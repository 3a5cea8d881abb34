package com.bridabex.subtemp.measure

import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

/** What a BLE pop-up measure flow starts from. */
data class BlePopUpFlowInput(
        val measurementLogEntry: MeasurementLogEntry,
        val measurementSession: MeasurementSession?,
        val taskMeta: TaskMeta?,
        val platenName: String?,
        val chosenItemName: String?,
        val navigateToCorrectiveActions: Boolean,
        val actionNode: ActionNode,
        val actionToUpdate: Action?
)
