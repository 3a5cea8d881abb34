/*
 * Function4 combiner that assembles a MeasurementDevice.BlueThermDevice from three strings and a
 * BluetoothGatt, adding the constructor's device, connection and services.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.functions.Function4

class BlueThermDeviceCombiner<T1 : String, T2 : String, T3 : String, T4 : BluetoothGatt, R : MeasurementDevice.BlueThermDevice> (
    private val rxBleDevice: RxBleDevice,
    private val connection: RxBleConnection,
    private val services: BlueThermDeviceServices
) : Function4<T1, T2, T3, T4, R> {
    /**
     * Arguments are positional: the GATT t4 goes third, then t1, t2, t3 in order, so constructor
     * parameter order fixes each string's meaning.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R =
        MeasurementDevice.BlueThermDevice(
            rxBleDevice,
            connection,
            t4,
            t1,
            t2,
            t3,
            services,
        ) as R
}
