/*
 * Models a connected measuring device as a sealed hierarchy. The base holds the RxAndroidBle
 * device, its open connection and the GATT handle. Each of the four subclasses adds the identity
 * strings read on connection and its kind's characteristic holder from DeviceServices. Because the
 * class is sealed, a when over a MeasurementDevice can cover the GoTemp, Blue2, BlueTherm and
 * Hanna cases exhaustively.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.bridabex.subtemp.utilities.toUUID
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.Completable

/**
 * A connected and identified Bluetooth measuring device, with what was read from it on connection.
 */
sealed class MeasurementDevice(
    val bleDevice: RxBleDevice,
    val connection: RxBleConnection,
    val bluetoothGatt: BluetoothGatt
) {
    /** Only the GoTemp probe has a laser; for the others there is nothing to write. */
    fun writeLaser(value: Int): Completable =
        if (this is GoTempDevice) {
            // Only the value's low byte is sent, so 256 becomes 0 and 300 becomes 44.
            // ignoreElement drops the written bytes and keeps only completion or error.
            connection.writeCharacteristic(LASER_UUID.toUUID(), byteArrayOf(value.toByte())).ignoreElement()
        } else {
            // This completes at once, so callers can chain writeLaser on any device kind.
            Completable.complete()
        }

    class GoTempDevice(
        rxBleDevice: RxBleDevice,
        rxBleConnection: RxBleConnection,
        bluetoothGatt: BluetoothGatt,
        val serialNumber: String,
        val firmwareRevision: String,
        val softwareRevision: String,
        val isExpired: Boolean,
        val goTempDeviceServices: GoTempDeviceServices
    ) : MeasurementDevice(rxBleDevice, rxBleConnection, bluetoothGatt)

    class Blue2Device(
        rxBleDevice: RxBleDevice,
        rxBleConnection: RxBleConnection,
        bluetoothGatt: BluetoothGatt,
        val serialNumber: String,
        val modelNumber: String,
        val firmwareRevision: String,
        val measurementScale: String,
        val blue2DeviceServices: Blue2DeviceServices
    ) : MeasurementDevice(rxBleDevice, rxBleConnection, bluetoothGatt)

    class BlueThermDevice(
        rxBleDevice: RxBleDevice,
        rxBleConnection: RxBleConnection,
        bluetoothGatt: BluetoothGatt,
        val hardwareRevision: String,
        val firmwareRevision: String,
        val serialNumber: String,
        val blueThermDeviceServices: BlueThermDeviceServices
    ) : MeasurementDevice(rxBleDevice, rxBleConnection, bluetoothGatt)

    class HannaPHMeter(
        rxBleDevice: RxBleDevice,
        rxBleConnection: RxBleConnection,
        bluetoothGatt: BluetoothGatt,
        val softwareRevision: String,
        val firmwareRevision: String,
        val serialNumber: String,
        val hannaPHMeterServices: BleHannaPHMeterServices
    ) : MeasurementDevice(rxBleDevice, rxBleConnection, bluetoothGatt)

    companion object {
        // It is held as a String so it can be const, and is converted with toUUID on each write.
        const val LASER_UUID = "4134a840-cbfa-455a-a3a9-6b78cc64dc72"
    }
}
