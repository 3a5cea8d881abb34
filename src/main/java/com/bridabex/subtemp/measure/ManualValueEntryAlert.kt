/*
 * Holds an action node, a measurement variable, and the title and message for a manual value entry
 * alert.
 */
package com.bridabex.subtemp.measure

import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.utilities.MeasurementVariable

internal data class ManualValueEntryAlert(val actionNode: ActionNode, val variable: MeasurementVariable, val alertTitle: String, val alertMessage: String) {
    /**
     * The printed label reads EnterValueManually, not the class name.
     */
    override fun toString(): String =
            "EnterValueManually(actionNode=$actionNode, variable=$variable, alertTitle=$alertTitle, alertMessage=$alertMessage)"
}
