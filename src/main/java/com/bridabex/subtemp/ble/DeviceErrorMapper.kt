/*
 * Turns any upstream error into exactly one DeviceError event that carries the device's bleDevice
 * and the error, so an error-resume handler can replace a failed stream.
 */
package com.bridabex.subtemp.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class DeviceErrorMapper(
    private val measurementDevice: MeasurementDevice
) : (Throwable) -> ObservableSource<out BleEvent> {
    override fun invoke(throwable: Throwable): ObservableSource<out BleEvent> =
        Observable.just(
            BleEvent.DeviceError(
                measurementDevice.bleDevice,
                throwable
            )
        )
}
