/*
 * Projects the state onto its optional measure query and returns it unchanged.
 */
package com.bridabex.subtemp.fragment.templogcreen

import kotlin.Function1
import org.notests.rxfeedback.Optional

internal object SubFlowStartMeasurement : Function1<TempLogState, Optional<TempLogQuery.Measure>> {
    override fun invoke(state: TempLogState): Optional<TempLogQuery.Measure> {
        return state.measureQuery
    }
}
