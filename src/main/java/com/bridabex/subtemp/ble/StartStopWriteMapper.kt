/*
 * Writes bytes supplied at construction to a fixed start/stop characteristic on the device's
 * connection each time it is invoked, logging the value first. The Long argument is unused, so
 * every tick of a timer produces the same write.
 */
package com.bridabex.subtemp.ble

import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.toUUID
import io.reactivex.Observable

internal class StartStopWriteMapper(
    private val laserTimeResult: BleManager.Companion.LaserTimeResult,
    private val bytesToWrite: ByteArray
) : (Long) -> Observable<BleEvent> {
    // A successful write emits nothing; a failed one becomes an error event
    override fun invoke(it: Long): Observable<BleEvent> {
        // The log shows laserTimeResult.valueToWrite, while the bytes actually written come from
        // bytesToWrite.
        ZYLog.logNoFormat("BLE Writing ${laserTimeResult.valueToWrite} to start stop")
        // The characteristic UUID is fixed here rather than taken from discovered services, so the
        // write only succeeds on a device that exposes it.
        return laserTimeResult.measurementDevice.connection
            .writeCharacteristic("0000fff1-0000-1000-8000-00805f9b34fb".toUUID(), bytesToWrite)
            .toObservable()
            .flatMap { Observable.empty<BleEvent>() }
            .onErrorResumeNext { throwable: Throwable -> Observable.just(BleEvent.Error(throwable)) }
    }
}
