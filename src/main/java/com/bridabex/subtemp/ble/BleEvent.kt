package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import kotlin.reflect.KClass

sealed class BleEvent {
    /** Starts a scan (a class, so each request is a new event). */
    class Scan : BleEvent()
    data class ScanResultReceived(val scanResult: ScanResult) : BleEvent()
    object ScanFinished : BleEvent()
    /** The single device of this reading type found by the scan is connected. */
    data class ConnectFirstDevice(val readingType: KClass<out Readings>) : BleEvent()
    /** The user chose this device on the scan screen; it replaces the one chosen for its kind of reading. */
    data class SelectDevice(val rxBleDevice: RxBleDevice) : BleEvent()
    data class ClientStateUpdated(val clientState: RxBleClient.State) : BleEvent()
    data class Connected(val measurementDevice: MeasurementDevice) : BleEvent()
    data class DeviceError(val rxBleDevice: RxBleDevice, val error: Throwable) : BleEvent()
    /** A screen starts (true) or stops (false) needing readings of this type. */
    data class EnableOrDisableRead(val readingType: KClass<out Readings>, val isEnabled: Boolean) : BleEvent()
    data class ValuesRead(val measurementDevice: MeasurementDevice, val values: Readings) : BleEvent()
    data class Error(val error: Throwable) : BleEvent()
}
