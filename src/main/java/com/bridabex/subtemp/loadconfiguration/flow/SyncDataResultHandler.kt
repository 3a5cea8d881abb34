package com.bridabex.subtemp.loadconfiguration.flow

import io.reactivex.SingleEmitter

import result.ApiResult

internal class SyncDataResultHandler(private val emitter: SingleEmitter<Boolean>) : (ApiResult<Boolean, String>) -> Unit {

    override fun invoke(syncResult: ApiResult<Boolean, String>) {
        // ApiResult.Success supplies the Boolean for onSuccess; any result that is neither Success nor Failure emits
        // nothing.
        if (syncResult is ApiResult.Success) {
            emitter.onSuccess(syncResult.obj)
        } else if (syncResult is ApiResult.Failure) {
            emitter.onError(Throwable(syncResult.error))
        }
    }
}
