/*
 * Lets a registered broadcast receiver be released through RxJava's Disposable contract,
 * unregistering it from its context on the first dispose.
 */
package com.bridabex.subtemp.rxfeedback.networkreceivers

import android.content.BroadcastReceiver
import android.content.Context
import io.reactivex.disposables.Disposable

class BroadcastDisposable(val receiver: BroadcastReceiver, private val ctx: Context) : Disposable {
    private var isDisposed = false

    override fun dispose() {
        // Repeat calls do nothing, since a second unregister of the same receiver would throw.
        if (!isDisposed) {
            ctx.unregisterReceiver(receiver)
            isDisposed = true
        }
    }

    override fun isDisposed(): Boolean = isDisposed
}
