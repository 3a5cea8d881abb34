/*
 * Converts a sync success flag into an event: true gives LoadedTempLogData and false gives
 * FailedToLoadTempLogData.
 */
package com.bridabex.subtemp.fragment.templogcreen

internal object TempLogFragmentLoadTempLogFeedbackSuccessEvent : (Boolean) -> TempLogEvent {
   override fun invoke(success: Boolean): TempLogEvent {
      return if (success) {
         TempLogEvent.LoadedTempLogData
      } else {
         TempLogEvent.FailedToLoadTempLogData
      }
   }
}
