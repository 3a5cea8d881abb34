/*
 * Writes a fixed byte payload to one fixed characteristic on the device's connection each time it
 * is invoked. The Long argument is ignored, so each tick of an interval source triggers one
 * identical write.
 */
package com.bridabex.subtemp.ble

import com.bridabex.subtemp.utilities.toUUID
import io.reactivex.Observable

/**
 * Both values are fixed at construction, so repeated invocations always target the same device and
 * send the same bytes.
 */
internal class LaserTimeWriteMapper(
    private val laserTimeResult: BleManager.Companion.LaserTimeResult,
    private val bytesToWrite: ByteArray
) : (Long) -> Observable<BleEvent> {
    // A successful write emits nothing; a failed one becomes an error event
    override fun invoke(it: Long): Observable<BleEvent> =
        laserTimeResult.measurementDevice.connection
            .writeCharacteristic("4134a840-cbfa-455a-a3a9-6b78cc64dc72".toUUID(), bytesToWrite)
            .toObservable()
            .flatMap { Observable.empty<BleEvent>() }
            .onErrorResumeNext { throwable: Throwable -> Observable.just(BleEvent.Error(throwable)) }
}
