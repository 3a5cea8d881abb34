package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleConnection
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import org.notests.rxfeedback.Optional

/*
 * The pieces StartOrStopReadingMapper joins into each kind of device's reading stream: reads or
 * notifications of the raw bytes, their decoding into readings (DeviceValues does the thermometers'
 * byte formats), and the events that carry the readings or the error into the BLE state.
 */

private fun read(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic): (Long) -> ObservableSource<ByteArray> =
    { connection.readCharacteristic(characteristic).toObservable() }

private val notifications: (Observable<ByteArray>) -> ObservableSource<ByteArray> = { it }

private val valuesReadEvent: (Readings) -> BleEvent = { BleEvent.ValuesRead(it.measurementDevice, it) }

private val errorEvent: (Throwable) -> ObservableSource<BleEvent> = { Observable.just(BleEvent.Error(it)) }

// Hanna pH meter: every notification is one ASCII message; the info reply ("I,...") holds no reading.
internal val hannaNotificationMapper = notifications

/** The pH value is the first number among a reading message's comma-separated fields. */
internal fun hannaCollector(device: MeasurementDevice): (ByteArray) -> Optional<PHReadings> = { bytes ->
    val message = bytes.toString(Charsets.UTF_8).trim()
    val value = if (message.startsWith("I,")) null else message.split(',').firstNotNullOfOrNull { it.trim().toFloatOrNull() }
    if (value == null) Optional.None() else Optional.Some(PHReadings(value, device))
}

internal val hannaEventMapper: (PHReadings) -> BleEvent = valuesReadEvent
internal val hannaErrorMapper = errorEvent

// ETI BlueTherm: the sensor every second, the battery every minute, the instrument settings once.
internal fun tempObservableMapper(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) = read(connection, characteristic)
internal fun batteryObservableMapper(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) = read(connection, characteristic)

internal fun blueThermCombineLatest(device: MeasurementDevice.BlueThermDevice) =
    Function3<ByteArray, ByteArray, ByteArray, DeviceValues> { value, battery, settings ->
        DeviceValues.BlueThermDeviceValues(value, battery, settings, device)
    }

internal val blueThermEventMapper: (DeviceValues) -> BleEvent = valuesReadEvent
internal val blueThermErrorMapper = errorEvent

// GoTemp probe: every notification is one full reading.
internal val goTempNotificationMapper = notifications

internal fun goTempEventMapper(device: MeasurementDevice.GoTempDevice): (ByteArray) -> BleEvent =
    { bytes -> BleEvent.ValuesRead(device, DeviceValues.GoTempDeviceValues(bytes, true, device)) }

internal val goTempErrorMapper = errorEvent

// Cooper-Atkins Blue2: the temperature every second, the battery level every minute; the unit is
// the measurement scale read on connection.
internal fun temperatureObservableMapper(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) = read(connection, characteristic)
internal fun batteryLevelObservableMapper(connection: RxBleConnection, characteristic: BluetoothGattCharacteristic) = read(connection, characteristic)

internal fun blue2CombineLatest(device: MeasurementDevice.Blue2Device) =
    BiFunction<ByteArray, ByteArray, DeviceValues> { value, battery ->
        DeviceValues.Blue2DeviceValues(value, battery, device.measurementScale, device)
    }

internal val blue2EventMapper: (DeviceValues) -> BleEvent = valuesReadEvent

internal fun blue2ErrorMapper(device: MeasurementDevice) = DeviceErrorMapper(device)
