package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BleStateReducerTest {

    private fun device(name: String?, mac: String): RxBleDevice = object : RxBleDevice {
        override fun getName() = name
        override fun getMacAddress() = mac
        override fun observeConnectionStateChanges() = TODO()
        override fun getConnectionState() = TODO()
        override fun establishConnection(autoConnect: Boolean) = TODO()
        override fun establishConnection(autoConnect: Boolean, timeout: com.polidea.rxandroidble2.Timeout) = TODO()
        override fun getBluetoothDevice() = TODO()
    }

    private fun found(vararg devices: RxBleDevice): BleState =
        devices.fold(BleStateReducer.reduce(BleState.initial(), BleEvent.Scan())) { state, d ->
            BleStateReducer.reduce(state, BleEvent.ScanResultReceived(ScanResult(d, -50, 0, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null, null)))
        }

    @Test
    fun scanListsMeasuringDevicesAndAutoConnectTakesTheOnlyOneOfAKind() {
        val probe = device("GoTemp 12", "AA:00:00:00:00:01")
        val state = found(probe, device("Headset", "AA:00:00:00:00:02"), device(null, "AA:00:00:00:00:03"))
        assertTrue(state.isScanning.value)
        assertEquals(setOf(probe.macAddress), state.scanResults.keys)

        val connecting = BleStateReducer.reduce(state, BleEvent.ConnectFirstDevice(DeviceValues::class))
        assertEquals(listOf(probe), connecting.selectedDevices)
        assertFalse(BleStateReducer.reduce(connecting, BleEvent.ScanFinished).isScanning.value)
    }

    @Test
    fun twoDevicesOfAKindWaitForTheUsersChoice() {
        val state = found(device("GoTemp 1", "AA:00:00:00:00:01"), device("BlueTherm One", "AA:00:00:00:00:02"))
        assertTrue(BleStateReducer.reduce(state, BleEvent.ConnectFirstDevice(DeviceValues::class)).selectedDevices.isEmpty())
    }
}
