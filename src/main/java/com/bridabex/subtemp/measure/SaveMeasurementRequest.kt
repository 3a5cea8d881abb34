package com.bridabex.subtemp.measure

import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.utilities.Constants

/** A measured value to save: updates [actionToUpdate], or takes a new action on the entry. */
data class SaveMeasurementRequest(
        val measurementLogEntry: MeasurementLogEntry,
        val measurementSession: MeasurementSession?,
        val platen: String?,
        val chosenItemName: String?,
        val actionToUpdate: Action?,
        val actionValue: ActionValue,
        val method: Constants.MeasurementMethod,
        val actionNode: ActionNode
)
