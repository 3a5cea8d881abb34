/*
 * Maps any output of the create-measurement-log flow to CreatedMeasurementLog and ignores what the
 * output contains.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.fragment.createmeasurementlog.Output

internal object TempLogFragmentCreateMeasurementLogFeedbackEvent : (Output) -> TempLogEvent {
   override fun invoke(output: Output): TempLogEvent {
      return TempLogEvent.CreatedMeasurementLog
   }
}
