/*
 * Folds each BLE event into a new BleState by copying the old one and replacing only the fields
 * the event touches. Scanning fills scanResults, keyed by MAC address. ConnectFirstDevice and
 * SelectDevice move scanned devices into selectedDevices, keyed by their first reading type.
 * Connected and ValuesRead record connections and each device's latest reading. Client loss,
 * device errors and re-selection prune connectedMeasurementDevices and readings along with the
 * devices they belong to.
 */
package com.bridabex.subtemp.ble

import com.bridabex.subtemp.utilities.Version
import com.polidea.rxandroidble2.RxBleClient

class BleStateReducer {
    companion object {
        /**
         * When an event changes nothing (a scan already running, a non-measuring device, no single
         * match, an Error), the same state instance is returned.
         */
        fun reduce(state: BleState, event: BleEvent): BleState = when (event) {
            // A new scan (a new version) clears the previous results; one already running goes on.
            is BleEvent.Scan ->
                if (state.isScanning.value) state
                else state.copy(isScanning = Version(true), scanResults = emptyMap())
            is BleEvent.ScanResultReceived -> {
                // A repeated advertisement from the same MAC replaces the earlier scan result,
                // because the map key is the address.
                val device = event.scanResult.bleDevice
                // Only measuring devices are listed.
                if (device.readingTypes().isEmpty()) state
                else state.copy(scanResults = state.scanResults + (device.macAddress to event.scanResult))
            }
            // The existing Version is mapped to false rather than replaced, unlike Scan, which
            // starts a new Version.
            BleEvent.ScanFinished -> state.copy(isScanning = state.isScanning.map { false })
            is BleEvent.ConnectFirstDevice -> {
                // Nothing happens if a device with this first reading type is already selected.
                val alreadySelected = state.selectedDevices.any { it.readingTypes().first() == event.readingType }
                // Auto-selection needs exactly one scanned device of the type; with none, or with
                // two thermometers, the choice is left to the user.
                val found = state.scanResults.values.map { it.bleDevice }.filter { it.readingTypes().first() == event.readingType }
                if (alreadySelected || found.size != 1) state
                else state.copy(selectedDevices = state.selectedDevices + found.single())
            }
            is BleEvent.SelectDevice -> {
                val type = event.rxBleDevice.readingTypes().firstOrNull()
                // The chosen device replaces any selected device with the same first reading type
                // (null for a device with none) and is appended last. For example, selected
                // [A(temp), B(pH)] plus C(temp) gives [B, C]; choosing A again just moves it to
                // the end.
                val selected = state.selectedDevices.filter { it.readingTypes().firstOrNull() != type } + event.rxBleDevice
                val macs = selected.map { it.macAddress }
                // Connections and readings of devices dropped from the selection leave with them.
                state.copy(
                    selectedDevices = selected,
                    connectedMeasurementDevices = state.connectedMeasurementDevices.filter { it.bleDevice.macAddress in macs },
                    readings = state.readings.filter { it.measurementDevice.bleDevice.macAddress in macs }
                )
            }
            is BleEvent.ClientStateUpdated ->
                // Without a ready client every connection is gone.
                if (event.clientState == RxBleClient.State.READY) state.copy(clientState = event.clientState)
                else state.copy(clientState = event.clientState, connectedMeasurementDevices = emptyList(), readings = emptyList())
            is BleEvent.Connected -> {
                // Reconnecting a device replaces its earlier entry instead of adding a duplicate;
                // the device does not have to be selected.
                val mac = event.measurementDevice.bleDevice.macAddress
                state.copy(connectedMeasurementDevices =
                    state.connectedMeasurementDevices.filter { it.bleDevice.macAddress != mac } + event.measurementDevice)
            }
            is BleEvent.DeviceError -> {
                // The device is dropped; a later scan can find and connect it again.
                val mac = event.rxBleDevice.macAddress
                state.copy(
                    selectedDevices = state.selectedDevices.filter { it.macAddress != mac },
                    connectedMeasurementDevices = state.connectedMeasurementDevices.filter { it.bleDevice.macAddress != mac },
                    readings = state.readings.filter { it.measurementDevice.bleDevice.macAddress != mac }
                )
            }
            is BleEvent.EnableOrDisableRead -> state.copy(requiredReadingTypes =
                if (event.isEnabled) state.requiredReadingTypes + event.readingType
                else state.requiredReadingTypes - event.readingType)
            is BleEvent.ValuesRead -> {
                // Each device keeps only its latest reading.
                val mac = event.measurementDevice.bleDevice.macAddress
                // The new reading is appended after the old one is filtered out, so list order
                // follows each device's most recent reading.
                state.copy(readings = state.readings.filter { it.measurementDevice.bleDevice.macAddress != mac } + event.values)
            }
            is BleEvent.Error -> state
        }
    }
}
