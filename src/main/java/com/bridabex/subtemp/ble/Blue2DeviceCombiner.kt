/*
 * Combines five values, as a Function5 zipper, into a MeasurementDevice.Blue2Device; the device,
 * connection and services come from the constructor, so each combiner serves one connection.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.functions.Function5

class Blue2DeviceCombiner<T1 : String, T2 : String, T3 : String, T4 : String, T5 : BluetoothGatt, R : MeasurementDevice.Blue2Device> (
    private val rxBleDevice: RxBleDevice,
    private val connection: RxBleConnection,
    private val services: Blue2DeviceServices
) : Function5<T1, T2, T3, T4, T5, R> {
    /**
     * All four strings share a type, so source order decides meaning: t1 serial number, t2 model
     * number, t3 firmware revision, t4 measurement scale, t5 the GATT.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4, t5: T5): R =
        MeasurementDevice.Blue2Device(
            rxBleDevice = rxBleDevice,
            rxBleConnection = connection,
            bluetoothGatt = t5,
            serialNumber = t1,
            modelNumber = t2,
            firmwareRevision = t3,
            measurementScale = t4,
            blue2DeviceServices = services
        ) as R
}
