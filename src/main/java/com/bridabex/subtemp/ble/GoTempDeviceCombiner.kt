/*
 * Function4 combiner that builds a MeasurementDevice.GoTempDevice; the constructor also supplies
 * the MAC address used to set isExpired.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.functions.Function4

class GoTempDeviceCombiner<T1 : String, T2 : String, T3 : String, T4 : BluetoothGatt, R: MeasurementDevice.GoTempDevice>(
    private val macAddress: String,
    private val rxBleDevice: RxBleDevice,
    private val connection: RxBleConnection,
    private val services: GoTempDeviceServices
) : Function4<T1, T2, T3, T4, R> {
    /**
     * Named arguments fix the mapping: t1 serial number, t2 firmware revision, t3 software
     * revision, t4 the GATT. isExpired comes from BleManager.checkShittyDevice with t1 and the MAC
     * address, on each apply call.
     */
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R =
        MeasurementDevice.GoTempDevice(
            rxBleDevice = rxBleDevice,
            rxBleConnection = connection,
            bluetoothGatt = t4,
            serialNumber = t1,
            firmwareRevision = t2,
            softwareRevision = t3,
            isExpired = BleManager.checkShittyDevice(t1, macAddress),
            goTempDeviceServices = services
        ) as R
}
