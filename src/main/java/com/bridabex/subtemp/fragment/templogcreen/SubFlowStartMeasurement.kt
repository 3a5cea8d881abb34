package com.bridabex.subtemp.fragment.templogcreen

import f5.Function1
import org.notests.rxfeedback.e_2

/**
 * Adapts getStartMeasurement to Function1 form; holds no state of its own.
 */
internal object SubFlowStartMeasurement : Function1<TempLogState, e_2<TempLogQuery.Measure>> {
    override fun invoke(state: TempLogState): e_2<TempLogQuery.Measure> {
        return getStartMeasurement(state)
    }
}
