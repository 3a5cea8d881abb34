package com.bridabex.nomeMp.flows.schedule

import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import result.ApiResult

/** Loads the store's temp sessions and their days, and saves the changed days. */
fun editScheduleFlowFeedbacks(): List<ReactCoroutines.SuspendEffects<EditScheduleState, EditScheduleState, EditScheduleEvent>> =
    listOf(
        ReactCoroutines.SuspendEffects({ state -> state.takeIf { it.isLoading } }) { state ->
            EditScheduleEvent.Loaded(
                TempingSessionsUseCase.getTempSessions(state.input.storeNumber),
                TempingSessionsUseCase.getTempSessionsDays(state.input.storeNumber),
            )
        },
        ReactCoroutines.SuspendEffects({ state -> state.takeIf { it.isSaving } }) { state ->
            when (TempingSessionsUseCase.enableDisableTempSessions(state.changedDays, state.input.storeNumber)) {
                is ApiResult.Success -> EditScheduleEvent.Saved
                is ApiResult.Failure -> EditScheduleEvent.SaveFailed
            }
        },
    )
