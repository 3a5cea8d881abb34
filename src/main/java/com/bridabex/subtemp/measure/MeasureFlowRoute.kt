/*
 * A closed set of measure flow routes; GoToCorrectiveAction, the only one, carries a session.
 */
package com.bridabex.subtemp.measure

import com.bridabex.subtemp.realm.pojos.MeasurementSession

sealed class MeasureFlowRoute {
    data class GoToCorrectiveAction(val measurementSession: MeasurementSession): MeasureFlowRoute()
}
