/*
 * Turns Android broadcasts into cold RxJava Observables of Intents. Each subscription registers
 * its own receiver, emits each matching Intent, and unregisters when disposed. One variant uses
 * the in-process local broadcast manager. The other registers on the application context and
 * unregisters through BroadcastDisposable. Reachability builds on the latter and uses connectivity
 * broadcasts only as triggers to re-read the current network state.
 */
package com.bridabex.subtemp.rxfeedback.networkreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

object RxReceivers {

    /**
     * Returns Observable based on local broadcast receiver.
     */
    fun fromLocalBroadcastManager(intentFilter: IntentFilter, ctx: Context): Observable<Intent> {
        return Observable.create { emitter: ObservableEmitter<Intent> ->
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    emitter.onNext(intent)
                }
            }

            // Runs when the subscriber disposes or the emitter terminates, and removes this
            // receiver from the local manager.
            emitter.setCancellable {
                LocalBroadcastManager.getInstance(ctx).unregisterReceiver(receiver)
            }

            LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, intentFilter)
        }
    }

    fun reachability(context: Context): Observable<Boolean> {
        val ctx = context.applicationContext
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // The broadcast Intent itself is ignored, and each one triggers a fresh status read. The
        // startWith value is read once, when reachability is called, not on each subscription.
        return RxReceivers.from(intentFilter, context)
            .map { getConnectivityStatus(ctx) }
            .startWith(getConnectivityStatus(ctx))
    }

    private fun getConnectivityStatus(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // Example: no active network gives false, and a network that exists but is still
        // connecting also gives false.
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun from(action: String, ctx: Context): Observable<Intent> = from(IntentFilter(action), ctx)

    fun from(intentFilter: IntentFilter, ctx: Context): Observable<Intent> {
        return Observable.create(object : ObservableOnSubscribe<Intent> {

            // Application context, so the registration does not keep an activity alive.
            internal var appContext: Context = ctx.applicationContext

            override fun subscribe(emitter: ObservableEmitter<Intent>) {

                val receiver = object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent) {
                        emitter.onNext(intent)
                    }
                }

                emitter.setDisposable(BroadcastDisposable(receiver, appContext))

                appContext.registerReceiver(receiver, intentFilter)
            }
        })
    }
}
