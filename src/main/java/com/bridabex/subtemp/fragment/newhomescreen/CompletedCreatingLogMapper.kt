/*
 * Wraps each output of the create-measurement-log flow in a CompletedCreatingMeasurementLog event
 * for the measure camera flow.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import com.bridabex.subtemp.fragment.createmeasurementlog.Output

internal object CompletedCreatingLogMapper : (Output) -> MeasureCameraFlow.Event {
    override fun invoke(output: Output): MeasureCameraFlow.Event =
        MeasureCameraFlow.Event.CompletedCreatingMeasurementLog(output)
}
