/*
 * Runs a fetch, merge and sync-if-needed pass for one day log id through the shared orchestrator,
 * and turns each item it emits into a synced day log event.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.subtemp.sync.SyncDayLogFlow
import com.bridabex.subtemp.sync.SyncOrchestrator
import io.reactivex.Observable
import kotlin.Function1

internal object SyncTempLogMapper : Function1<String, Observable<TempLogEvent>> {
    override fun invoke(dayLogId: String): Observable<TempLogEvent> {
        return SyncOrchestrator.SHARED.sync(
            dayLogId,
            SyncDayLogFlow.SyncParams.FetchMergeAndSyncIfNeeded
        )
            .map<TempLogEvent> { TempLogEvent.SyncedDayLog }
    }
}
