package com.bridabex.subtemp.ble

import com.bridabex.subtemp.utilities.Version
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanResult
import org.notests.rxfeedback.Optional
import kotlin.reflect.KClass

/**
 * The Bluetooth engine's state: the client's state, the scan and its results, the devices chosen
 * for connection and those connected, which reading types screens need, and the latest reading of
 * each connected device.
 */
data class BleState(
    val clientState: RxBleClient.State?,
    val isScanning: Version<Boolean>,
    val scanResults: Map<String, ScanResult>,
    val selectedDevices: List<RxBleDevice>,
    val connectedMeasurementDevices: List<MeasurementDevice>,
    val requiredReadingTypes: Set<KClass<out Readings>>,
    val readings: List<Readings>,
    val isProgrammingDevices: Set<String>
) {
    val isConnectedToAnyDevice: Boolean
        get() = connectedMeasurementDevices.isNotEmpty()

    fun isConnected(readingType: KClass<out Readings>): Boolean =
        connectedMeasurementDevices.any { device ->
            device.bleDevice.readingTypes().any { readingType.java.isAssignableFrom(it.java) }
        }

    fun <T : Readings> latestReadings(readingType: KClass<T>): Optional<T> {
        @Suppress("UNCHECKED_CAST")
        val latest = readings.filter { readingType.isInstance(it) }.maxByOrNull { it.timestamp } as T?
        return if (latest == null) Optional.None() else Optional.Some(latest)
    }

    /** A selected device is connected, and stays so, while the client is ready. */
    @Suppress("UNUSED_PARAMETER")
    fun isReadyToConnect(device: RxBleDevice): Boolean = clientState == RxBleClient.State.READY

    /** A connected device is read only while a screen needs its kind of reading. */
    fun isReadyForCommunication(device: MeasurementDevice): Boolean =
        connectedMeasurementDevices.contains(device) &&
            device.bleDevice.readingTypes().any { requiredReadingTypes.contains(it) }

    companion object {
        fun initial() = BleState(
            clientState = null,
            isScanning = Version(false),
            scanResults = emptyMap(),
            selectedDevices = emptyList(),
            connectedMeasurementDevices = emptyList(),
            requiredReadingTypes = emptySet(),
            readings = emptyList(),
            isProgrammingDevices = emptySet()
        )
    }
}
