/*
 * A closed set of measure flow results: Success carries a session, Failure carries a nullable
 * error, or ConnectToBle.
 */
package com.bridabex.subtemp.measure

import com.bridabex.subtemp.realm.pojos.MeasurementSession

sealed class MeasureFlowOutput {
    data class Success(val measurementSession: MeasurementSession): MeasureFlowOutput()
    data class Failure(val error: String?): MeasureFlowOutput()
    object ConnectToBle: MeasureFlowOutput()
}
