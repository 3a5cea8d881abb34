/*
 * Syncs one day log id through the shared SyncOrchestrator with FetchMergeAndSyncIfNeeded. Each
 * Boolean it emits becomes a load event through the success-event mapper.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.sync.SyncDayLogFlow
import com.bridabex.subtemp.sync.SyncOrchestrator
import io.reactivex.Observable

internal object TempLogFragmentLoadTempLogFeedbackSync : (String) -> Observable<TempLogEvent> {
   override fun invoke(dayLogId: String): Observable<TempLogEvent> {
      return SyncOrchestrator.SHARED.sync(dayLogId, SyncDayLogFlow.SyncParams.FetchMergeAndSyncIfNeeded)
         .map { tryToSyncWithServer ->
            when (tryToSyncWithServer) {
               else -> {
                  TempLogFragmentLoadTempLogFeedbackSuccessEvent(tryToSyncWithServer)
               }
            }
         }
   }
}
