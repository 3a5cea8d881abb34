package com.bridabex.subtemp.loadconfiguration.flow

import e4.w_2

import q3.a_2

internal class SyncNomeResultHandler(private val emitter: w_2<Boolean>) : (a_2<Boolean, String>) -> Unit {

    override fun invoke(syncResult: a_2<Boolean, String>) {
        if (syncResult is a_2.b) {
            emitter.onSuccess(syncResult.obj)
        } else if (syncResult is a_2.a_3) {
            // Errors arriving after disposal are dropped here, while the success path above is not
            // checked.
            if (!emitter.isDisposed) {
                emitter.onError(Throwable(syncResult.error as String))
            }
        }
    }
}
