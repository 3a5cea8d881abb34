/*
 * Turns one RxBleDevice into a stream of BleEvents by connecting, discovering services and
 * building a MeasurementDevice. After service discovery, device-type flags pick one of four
 * branches; each branch reads that device's identifying data and zips it with the BluetoothGatt
 * from the queued GetGattOperation. Each built device becomes BleEvent.Connected, and any error in
 * the chain becomes one BleEvent.DeviceError, so subscribers see an event instead of an error.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGatt
import com.polidea.rxandroidble2.RxBleDevice
import com.bridabex.subtemp.rxfeedback.debug
import com.bridabex.subtemp.utilities.ZYLog
import com.bridabex.subtemp.utilities.toUUID
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

object ConnectFeedbackFunction : (RxBleDevice) -> Observable<BleEvent> {

    override fun invoke(rxBleDevice: RxBleDevice): Observable<BleEvent> {
        // Runs when the stream is built, not when it is subscribed.
        ZYLog.log("Establish Connection ${rxBleDevice}")
        // establishConnection(false) connects without auto-connect; the connection stays open only
        // while this inner stream is subscribed.
        val connect = rxBleDevice.establishConnection(false).flatMap { connection ->
            val gattStream = connection.queue(GetGattOperation())
            // Service discovery is a Single here, so switchMap builds the device at most once per
            // connection.
            connection.discoverServices().toObservable().switchMap { discoveredServices ->
                if (rxBleDevice.isCooperAtkinsDevice) {
                    val allServices = discoveredServices.bluetoothGattServices
                    val devServices = Blue2DeviceServices.create(allServices)
                    // zip waits for one value from each of the five sources, so the device is
                    // built only after all four reads and the gatt have emitted; a failed read
                    // fails the whole connect.
                    Observable.zip(
                        BleManager.readCharacteristicString(connection, devServices.serialNumberCharacteristic),
                        BleManager.readCharacteristicString(connection, devServices.modelNumberCharacteristic),
                        BleManager.readCharacteristicString(connection, devServices.firmwareVersionCharacteristic),
                        BleManager.readCharacteristicString(connection, devServices.measurementScaleCharacteristic),
                        gattStream,
                        Blue2DeviceCombiner<String, String, String, String, BluetoothGatt, MeasurementDevice.Blue2Device>(rxBleDevice, connection, devServices)
                    )
                } else if (rxBleDevice.isGoTempDevice) {
                    val allServices = discoveredServices.bluetoothGattServices
                    val devServices =
                        GoTempDeviceServices.create(allServices)

                    // Not subscribed yet: andThen subscribes to it only after authentication
                    // completes, so no characteristic is read before then.
                    val deviceObservable = Observable.zip(
                        BleManager.readGoTempCharacteristic(connection, devServices.serialNumberCharacteristic),
                        BleManager.readGoTempCharacteristic(connection, devServices.hardwareCharacteristic),
                        BleManager.readGoTempCharacteristic(connection, devServices.softwareCharacteristic),
                        gattStream,
                        GoTempDeviceCombiner<String, String, String, BluetoothGatt, MeasurementDevice.GoTempDevice>(rxBleDevice.macAddress, rxBleDevice, connection, devServices)
                    )
                    // The device is authenticated before its characteristics are read
                    with(BleManager) { devServices.authenticateDevice(connection, rxBleDevice) }.andThen(deviceObservable)
                } else if (rxBleDevice.isHannaPHMeter) {
                    // This branch gets device info from notifications on a fixed UUID rather than
                    // from BleManager reads.
                    val allServices = discoveredServices.bluetoothGattServices
                    val devServices = BleHannaPHMeterServices(allServices)
                    val deviceInfoObservable =
                        connection.setupNotification("6e400003-b5a3-f393-e0a9-e50e24dcca9e".toUUID())
                            .flatMap(DeviceInfoObservableLambda(connection))
                    // Pairs device info with the gatt, then HannaPhMeterLambda maps the pair to
                    // the device.
                    val pHDeviceObservable = Observables.zip(deviceInfoObservable, gattStream)
                        .map(HannaPhMeterLambda(rxBleDevice, connection, devServices))
                    // The setup command is written before the device info is read
                    connection.writeCharacteristic(
                        "6e400002-b5a3-f393-e0a9-e50e24dcca9e".toUUID(),
                        "set setup Aoff disabled".encodeToByteArray()
                    ).ignoreElement()
                        .andThen(pHDeviceObservable)
                } else {
                    // Used for any device matching none of the three flags.
                    val allServices = discoveredServices.bluetoothGattServices
                    val devServices = BlueThermDeviceServices(allServices)
                    Observable.zip(
                        BleManager.readCharacteristicString(connection, devServices.hardwareRevisionCharacteristic),
                        BleManager.readCharacteristicString(connection, devServices.firmwareRevisionCharacteristic),
                        BleManager.readCharacteristicString(connection, devServices.serialNumberCharacteristic),
                        gattStream,
                        BlueThermDeviceCombiner<String, String, String, BluetoothGatt, MeasurementDevice.BlueThermDevice>(rxBleDevice, connection, devServices)
                    )
                }
            }
        }
            .map<BleEvent> { BleEvent.Connected(it) }
            .debug( "BleManager Connect Feedback - ${rxBleDevice.macAddress}")
            .onErrorReturn { BleEvent.DeviceError(rxBleDevice, it) }
        // Cold: nothing connects until a subscriber arrives.
        return connect
    }
}
