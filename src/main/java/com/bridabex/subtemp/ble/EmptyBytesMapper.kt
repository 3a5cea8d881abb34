/*
 * Maps every byte array to an empty stream, so incoming bytes never produce an event.
 */
package com.bridabex.subtemp.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object EmptyBytesMapper : (ByteArray) -> ObservableSource<out BleEvent> {
    override fun invoke(it: ByteArray): ObservableSource<out BleEvent> =
        Observable.empty<BleEvent>()
}
