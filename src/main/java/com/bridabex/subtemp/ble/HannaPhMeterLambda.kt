/*
 * Turns an info text and BluetoothGatt pair into a MeasurementDevice.HannaPHMeter, taking
 * revisions and serial number from the comma-separated text and the rest from the constructor.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice

class HannaPhMeterLambda(
    private val rxBleDevice: RxBleDevice,
    private val connection: RxBleConnection,
    private val services: BleHannaPHMeterServices
) : (Pair<String, BluetoothGatt>) -> MeasurementDevice.HannaPHMeter {
    override fun invoke(stringBluetoothGattPair: Pair<String, BluetoothGatt>): MeasurementDevice.HannaPHMeter =
        stringBluetoothGattPair.let { (stringInfo, bluetoothGatt) ->
            // Revisions and serial number are comma-separated fields of the device info reply
            val firmwareRevision = stringInfo.substringAfter(",FW,").substringBefore(",")
            // Firmware takes the first ",FW," and software the last "FW,":
            // "I,FW,1.0,FW,2.0,SN,123" gives firmware 1.0, software 2.0. With a single FW field
            // both get the same value.
            val softwareRevision = stringInfo.substringAfterLast("FW,").substringBefore(",")
            // For the example, the serial is "123". If "SN," is absent, the whole text is kept,
            // and the serial becomes its first field, "I".
            val serialNumber = stringInfo.substringAfterLast("SN,").substringBefore(",")
            MeasurementDevice.HannaPHMeter(
                rxBleDevice = rxBleDevice,
                rxBleConnection = connection,
                bluetoothGatt = bluetoothGatt,
                softwareRevision = softwareRevision,
                firmwareRevision = firmwareRevision,
                serialNumber = serialNumber,
                hannaPHMeterServices = services
            )
        }
}
