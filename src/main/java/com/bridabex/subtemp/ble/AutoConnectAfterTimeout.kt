package com.bridabex.subtemp.ble

import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

object AutoConnectAfterTimeout : (KClass<out Readings>) -> Observable<BleEvent> {
    override fun invoke(readingType: KClass<out Readings>): Observable<BleEvent> =
        Observable.timer(3, TimeUnit.SECONDS)
            .map {
                BleEvent.ConnectFirstDevice(readingType)
            }
}
