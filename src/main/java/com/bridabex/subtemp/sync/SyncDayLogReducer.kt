package com.bridabex.subtemp.sync

import com.bridabex.subtemp.rxfeedback.Reducer
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.sync.SyncDayLogFlow.Event
import com.bridabex.subtemp.sync.SyncDayLogFlow.State
import com.bridabex.subtemp.sync.mergers.DayLogMerger
import java.util.Date

/**
 * After the remote side is merged (or had no changes): a local day log that changed since its last
 * upload is uploaded, anything else is done.
 */
@Suppress("UNCHECKED_CAST")
internal fun idleState(request: SyncDayLogFlow.SyncRequest<out SyncDayLogFlow.SyncOption>, syncStartTime: Date): State {
    val option = request.option as? SyncDayLogFlow.SyncOption.SyncDayLog ?: return State.Completed(true)
    if (option.dayLog.isSynced) return State.Completed(true)
    return State.Uploading(request as SyncDayLogFlow.SyncRequest<SyncDayLogFlow.SyncOption.SyncDayLog>,
        SyncDayLogFlow.jsonVersionDayLog(option.dayLog), syncStartTime)
}

/** The day-log sync's transitions; an event that a state doesn't expect leaves it unchanged. */
internal val ReduceFunction: Reducer<State, Event>.() -> Unit = {
    state<State.CheckingForChanges> {
        on<Event.ReceivedCheckForChanges> { ReduceCheckingToFetching(this, it) }
        on<Event.NoChangesAvailable> { ReduceNoChangesToIdle(this, it) }
    }
    state<State.Fetching> {
        on<Event.DownloadedTempLog> { ReduceFetchingToMerging(this, it) }
    }
    state<State.Merging> {
        on<Event.MergeCompleted> {
            when (val result = it.result) {
                is Result.Success -> idleState(syncOption, syncStartTime)
                is Result.Failure ->
                    if (result.error is DayLogMerger.MergeError.UpdateConfigurationNeeded) State.UpdatingConfiguration(this, attemptNumber)
                    else State.Completed(false)
            }
        }
    }
    state<State.UpdatingConfiguration> {
        on<Event.UpdatedConfiguration> {
            if (it.success) mergingState.copy(attemptNumber = attemptNumber + 1) else State.Completed(false)
        }
    }
    state<State.Uploading> {
        on<Event.ReceivedUploadedResult> {
            it.result.lastUploadedDate?.let { date -> State.ProcessingSuccess(syncOption, date, jsonVersion, syncStartTime) }
                ?: State.Completed(false)
        }
    }
    state<State.ProcessingSuccess> {
        on<Event.ProcessedSuccessResponse> { State.Completed(true) }
    }
}
