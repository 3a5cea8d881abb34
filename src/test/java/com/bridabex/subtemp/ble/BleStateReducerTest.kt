/*
 * Feeds sequences of BleEvents through BleStateReducer.reduce, starting from BleState.initial(),
 * and checks the resulting state: which scan results are kept, when a device is selected
 * automatically or by the user, and how connection, readings and readiness change on connect,
 * read, error and Bluetooth turning off. No BLE engine runs; the simulated devices only supply
 * RxBleDevice, connection and MAC values for the events.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGattCallback
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import bledevice.SimulatedBleDevice
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BleStateReducerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val probe = device("00:00:00:00:00:01", "GoTemp 1")
    private val blue2 = device("00:00:00:00:00:02", "Blue2")
    /**
     * These devices have no characteristics, so the reducer can tell them apart only by name and
     * MAC.
     */
    private val meter = device("00:00:00:00:00:03", "Hanna HI98190")

    private fun device(mac: String, name: String) = SimulatedBleDevice(context, mac, name, mutableMapOf())

    /**
     * Wraps a device in a connectable scan result with an RSSI of -60.
     */
    private fun found(d: SimulatedBleDevice) = BleEvent.ScanResultReceived(
        ScanResult(d.rxBleDevice, -60, 0, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null, IsConnectable.CONNECTABLE)
    )

    /**
     * Always builds a HannaPHMeter, whatever device is passed, over a GATT opened on Robolectric's
     * default adapter, with empty strings and no services.
     */
    private fun connected(d: SimulatedBleDevice) = MeasurementDevice.HannaPHMeter(
        d.rxBleDevice, d.connection,
        @Suppress("DEPRECATION") BluetoothAdapter.getDefaultAdapter().getRemoteDevice(d.macAddress)
            .connectGatt(context, false, object : BluetoothGattCallback() {}),
        "", "", "", BleHannaPHMeterServices(emptyList())
    )

    /**
     * Each event is reduced against the state the previous event produced, left to right.
     */
    private fun reduce(vararg events: BleEvent, from: BleState = BleState.initial()) =
        events.fold(from, BleStateReducer::reduce)

    @Test
    fun aScanListsOnlyMeasuringDevicesAndANewScanStartsAnEmptyList() {
        val scanning = reduce(BleEvent.Scan(), found(probe), found(device("00:00:00:00:00:09", "Headset")))
        // The headset's scan result is dropped and only the GoTemp probe is kept.
        assertEquals(setOf(probe.macAddress), scanning.scanResults.keys)
        // A scan request while scanning changes nothing.
        assertEquals(scanning, reduce(BleEvent.Scan(), from = scanning))

        val finished = reduce(BleEvent.ScanFinished, from = scanning)
        assertFalse(finished.isScanning.value)
        val again = reduce(BleEvent.Scan(), from = finished)
        assertTrue(again.isScanning.value && again.scanResults.isEmpty())
        // Both states are scanning, yet their isScanning values are unequal, so a new scan can be
        // told apart from the one before it.
        assertNotEquals(scanning.isScanning, again.isScanning)
    }

    @Test
    fun onlyTheSingleDeviceOfAReadingTypeIsConnectedWithoutAsking() {
        val alone = reduce(BleEvent.Scan(), found(probe), found(meter), BleEvent.ConnectFirstDevice(DeviceValues::class))
        // The meter gives PHReadings, so the probe is the only DeviceValues device and is selected
        // without a choice.
        assertEquals(listOf(probe.rxBleDevice), alone.selectedDevices)

        val two = reduce(BleEvent.Scan(), found(probe), found(blue2), BleEvent.ConnectFirstDevice(DeviceValues::class))
        // Two DeviceValues devices are found, so neither is selected.
        assertTrue(two.selectedDevices.isEmpty())
        // The user's choice on the scan screen replaces the device chosen for the same reading type.
        val chosen = reduce(BleEvent.SelectDevice(blue2.rxBleDevice), BleEvent.SelectDevice(meter.rxBleDevice), from = alone)
        // The meter is added beside blue2 instead of replacing it, because it gives a different
        // reading type.
        assertEquals(listOf(blue2.rxBleDevice, meter.rxBleDevice), chosen.selectedDevices)
    }

    @Test
    fun aDeviceIsReadWhileNeededAndDroppedOnErrorOrWhenBluetoothIsOff() {
        val device = connected(meter)
        // A ready client, a user choice, a connection and one pH reading, in that order.
        val ready = reduce(
            BleEvent.ClientStateUpdated(RxBleClient.State.READY), BleEvent.SelectDevice(meter.rxBleDevice),
            BleEvent.Connected(device), BleEvent.ValuesRead(device, PHReadings(7.1f, device))
        )
        assertTrue(ready.isConnected(PHReadings::class) && ready.isReadyToConnect(meter.rxBleDevice))
        assertFalse(ready.isConnected(DeviceValues::class))
        // Connected alone is not enough for communication; reading of the device's type must also
        // be enabled.
        assertFalse(ready.isReadyForCommunication(device))
        assertTrue(reduce(BleEvent.EnableOrDisableRead(PHReadings::class, true), from = ready).isReadyForCommunication(device))
        assertEquals(7.1f, (ready.latestReadings(PHReadings::class) as org.notests.rxfeedback.Optional.Some).data.value)

        val failed = reduce(BleEvent.DeviceError(meter.rxBleDevice, RuntimeException()), from = ready)
        // An error on the device drops its selection, its connection and its readings.
        assertTrue(failed.selectedDevices.isEmpty() && !failed.isConnectedToAnyDevice && failed.readings.isEmpty())

        val off = reduce(BleEvent.ClientStateUpdated(RxBleClient.State.BLUETOOTH_NOT_ENABLED), from = ready)
        assertFalse(off.isConnectedToAnyDevice || off.isReadyToConnect(meter.rxBleDevice))
        // Bluetooth turning off drops connections and readiness, but the selection is kept.
        assertEquals(listOf(meter.rxBleDevice), off.selectedDevices)
    }
}
