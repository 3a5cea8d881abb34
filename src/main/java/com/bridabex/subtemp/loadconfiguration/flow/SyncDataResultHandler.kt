package com.bridabex.subtemp.loadconfiguration.flow

import e4.w_2

import q3.a_2

internal class SyncDataResultHandler(private val emitter: w_2<Boolean>) : (a_2<Boolean, String>) -> Unit {

    override fun invoke(syncResult: a_2<Boolean, String>) {
        // a_2.b supplies the Boolean for onSuccess; any result that is neither b nor a_3 emits
        // nothing.
        if (syncResult is a_2.b) {
            emitter.onSuccess(syncResult.obj)
        } else if (syncResult is a_2.a_3) {
            emitter.onError(Throwable(syncResult.error as String))
        }
    }
}
