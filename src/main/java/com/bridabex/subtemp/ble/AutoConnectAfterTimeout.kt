/*
 * Gives a single-event stream that waits TIMEOUT_CONNECT_FIRST_DEVICE seconds, then emits one
 * ConnectFirstDevice event for the requested reading type.
 */
package com.bridabex.subtemp.ble

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

object AutoConnectAfterTimeout : (KClass<out Readings>) -> Observable<BleEvent> {
    override fun invoke(readingType: KClass<out Readings>): Observable<BleEvent> =
        Observable.timer(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE, TimeUnit.SECONDS)
            .map {
                BleEvent.ConnectFirstDevice(readingType)
            }
}
