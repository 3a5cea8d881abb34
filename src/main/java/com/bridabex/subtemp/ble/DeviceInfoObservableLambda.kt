/*
 * Fetches a device's info line: on subscription it writes the text "info" to a write
 * characteristic, then waits for a notification whose UTF-8 text begins with "I,".
 */
package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleConnection
import com.bridabex.subtemp.utilities.toUUID
import io.reactivex.Observable
import io.reactivex.ObservableSource

class DeviceInfoObservableLambda(
    private val connection: RxBleConnection,
) : (Observable<ByteArray>) -> ObservableSource<out String> {
    override fun invoke(notificationBytesObservable: Observable<ByteArray>): ObservableSource<out String> =
        notificationBytesObservable.uponSubscriptionSubscribe {
            // ignoreElement drops the written bytes; only the write's completion or error matters.
            connection.writeCharacteristic(
                "6e400002-b5a3-f393-e0a9-e50e24dcca9e".toUUID(), // device write characteristic
                "info".encodeToByteArray()
            ).ignoreElement()
        }
            .filter {
                it.toString(Charsets.UTF_8).startsWith("I,")
            }
            .take(1)
            .map {
                it.toString(Charsets.UTF_8)
            }
}
