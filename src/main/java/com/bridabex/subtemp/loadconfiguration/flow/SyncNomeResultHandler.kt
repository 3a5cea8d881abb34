/*
 * Turns an ApiResult callback into a Single: Success emits its Boolean, and Failure emits an error
 * built from its error string.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import io.reactivex.SingleEmitter

import result.ApiResult

internal class SyncNomeResultHandler(private val emitter: SingleEmitter<Boolean>) : (ApiResult<Boolean, String>) -> Unit {

    override fun invoke(syncResult: ApiResult<Boolean, String>) {
        if (syncResult is ApiResult.Success) {
            emitter.onSuccess(syncResult.obj)
        } else if (syncResult is ApiResult.Failure) {
            // Only the failure path checks disposal before it emits.
            if (!emitter.isDisposed) {
                emitter.onError(Throwable(syncResult.error))
            }
        }
    }
}
