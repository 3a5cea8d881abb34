/*
 * Wraps the measurement flow's output in a completion event so it can join the temp log event
 * stream.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.measure.MeasureFlowOutput
import kotlin.Function1

internal object MeasurementsCompletedMapper : Function1<MeasureFlowOutput, TempLogEvent> {
    override fun invoke(output: MeasureFlowOutput): TempLogEvent {
        return TempLogEvent.MeasurementsFlowCompleted(output)
    }
}
