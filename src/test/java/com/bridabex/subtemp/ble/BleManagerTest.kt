/*
 * Runs the BLE engine end to end against simulated devices. Each test starts BleManager, swaps in
 * SimulatedBle, pushes events to enable a reading type, scan or pick a device, and then moves
 * virtual time so that timers fire and main-looper work runs. Assertions read the BleState and
 * value streams recorded by TestObservers, the rows shown on the scan screen, and the bytes each
 * simulated device had written to it. Each test gets a fresh, randomly named Realm holding a
 * current store whose temperature frequency is 1.
 */
package com.bridabex.subtemp.ble

import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.widget.ListView
import androidx.test.core.app.ApplicationProvider
import bledevice.SimulatedBleDevice
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.toUUID
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import io.realm.RealmConfiguration
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Simulated devices found by a scan, connected, identified and read through BleManager's loops. */
@RunWith(RobolectricTestRunner::class)
class BleManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * After setUp, every computation-scheduler delay in the engine waits on this virtual clock and
     * passes only through advance.
     */
    private val time = TestScheduler()
    /**
     * Holds the test observers and the scan activity's teardown so that tearDown disposes all of
     * them in one place.
     */
    private val subscriptions = CompositeDisposable()

    @Before
    fun setUp() {
        // Every Schedulers.computation() call now returns the virtual clock instead of a real
        // thread pool.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        Realm.init(context)
        // A random Realm name keeps each test's data apart from every other test's.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        EntityManager.setCurrentStore(context, RealmService.getInstance().createOrUpdate(Store().apply {
            id = 1
            storeSettings = StoreSettings().apply { id = 1; settingsTemperatureFrequency = 1 }
        }))
    }

    @After
    fun tearDown() {
        // Disposes first, then drains the main looper so that queued teardown work runs, and only
        // then restores RxJava's real schedulers.
        subscriptions.dispose()
        idle()
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * advanceTimeBy runs timers due by the new time; idling lets the main-thread work they posted
     * run, triggerActions then runs any work that main-thread work scheduled for now, and a last
     * idle delivers its results.
     */
    private fun advance(seconds: Long) {
        time.advanceTimeBy(seconds, TimeUnit.SECONDS)
        idle()
        time.triggerActions()
        idle()
    }

    /**
     * Builds a simulated device whose characteristic map starts with the given UUID and byte
     * pairs.
     */
    private fun device(mac: String, name: String, vararg values: Pair<UUID, ByteArray>) =
        SimulatedBleDevice(context, mac, name, mutableMapOf(*values))

    /** Starts the engine as the app does, then the simulated devices replace the phone's Bluetooth. */
    private fun start(vararg devices: SimulatedBleDevice): TestObserver<BleState> {
        BleManager.init(context)
        SimulatedBle.install(devices.toList())
        return BleManager.getBleStateObservable().test().also {
            subscriptions.add(it)
            advance(1)
            // Fails here, at start, unless the last state shows a READY client after one virtual
            // second.
            assertEquals(RxBleClient.State.READY, it.values().last().clientState)
        }
    }

    @Test
    fun goTempProbeIsFoundAuthenticatedAndItsNotificationsReadAsTemperatures() {
        val key = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        val probe = device(
            "00:11:22:33:44:01", "GoTemp 01",
            GoTempDeviceServices.READ_DEVICE_KEY_UUID to key,
            GoTempDeviceServices.WRITE_PASSWORD_UUID to ByteArray(0),
            SERIAL_NUMBER_UUID to "GT-1\u0000\u0000".toByteArray(),
            HARDWARE_REVISION_UUID to "H2\u0000".toByteArray(),
            SOFTWARE_REVISION_UUID to "S3\u0000".toByteArray(),
            GoTempDeviceServices.NOTIFY_UUID to ByteArray(0),
            GoTempDeviceServices.PROGRAMMING_INDICATOR_UUID to ByteArray(1),
            MeasurementDevice.LASER_UUID.toUUID() to ByteArray(1)
        )
        val states = start(probe)
        // Values are recorded from before reading is enabled, so the first parsed reading is
        // captured.
        val values = BleManager.getDeviceValuesObservable().test().also { subscriptions.add(it) }
        idle()
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, true))
        BleManager.pushNewEvent(BleEvent.Scan())
        idle()
        // The only probe found is connected after the timeout.
        advance(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE)
        val connected = states.values().last().connectedMeasurementDevices.single() as MeasurementDevice.GoTempDevice
        // The device reported trailing NUL bytes after GT-1, so the serial number is expected with
        // them stripped.
        assertEquals("GT-1", connected.serialNumber)
        assertFalse(connected.isExpired)
        // The key read from the probe is written back as the password; the laser is on while read.
        assertArrayEquals(key, probe.written.first { it.first == GoTempDeviceServices.WRITE_PASSWORD_UUID }.second)
        assertArrayEquals(byteArrayOf(1), probe.written.last { it.first == MeasurementDevice.LASER_UUID.toUUID() }.second)

        // 25.0 °C probe (0x0190 / 16), probe plugged, 1900 ADC (≈4.31 V), IR 15000 × 0.02 K.
        probe.notify(GoTempDeviceServices.NOTIFY_UUID, byteArrayOf(0x01, 0x90.toByte(), 0, 0, 0x07, 0x6C, 0x3A, 0x98.toByte(), 0x3A, 0x98.toByte()))
        idle()
        // idle delivers the notification; the one-second advance lets the engine emit the parsed
        // reading.
        advance(1)
        val reading = (values.values().last() as Optional.Some).data
        assertEquals(25.0f, reading.thermocoupleTemperature, 0.001f)
        assertTrue(reading.isThermocouplePlugged)
        // 15000 × 0.02 K is 300 K, which is 300 − 273.15 = 26.85 °C.
        assertEquals(26.85f, reading.infraredTemperature, 0.01f)
        // A raw ADC value of 1900 is expected to give battery level 5.
        assertEquals(5, reading.batteryLevel)
        // Parcelled and restored, as across an activity restart, the reading keeps its level and time.
        val parcel = Parcel.obtain().apply { reading.writeToParcel(this, 0); setDataPosition(0) }
        val restored = DeviceValues.CREATOR.createFromParcel(parcel)
        assertEquals(5, restored.batteryLevel)
        assertEquals(reading.date, restored.date)
        // Once a connected device delivers DeviceValues, the state reports that reading type as
        // connected.
        assertTrue(states.values().last().isConnected(DeviceValues::class))

        // A negative probe value: -10.0 °C.
        probe.notify(GoTempDeviceServices.NOTIFY_UUID, byteArrayOf(0xFF.toByte(), 0x60, 0, 0, 0, 0, 0, 0, 0, 0))
        idle()
        advance(1)
        // Only the thermocouple value is checked, to show that its sign is kept.
        assertEquals(-10.0f, (values.values().last() as Optional.Some).data.thermocoupleTemperature, 0.001f)
    }

    @Test
    fun blue2AndBlueThermTappedOnTheScanScreenAreConnectedPolledAndParsed() {
        val blue2 = device(
            "00:11:22:33:44:02", "Blue2 T",
            SERIAL_NUMBER_UUID to "B2".toByteArray(), MODEL_NUMBER_UUID to "M".toByteArray(),
            FIRMWARE_REVISION_UUID to "F".toByteArray(), Blue2DeviceServices.MEASUREMENT_SCALE_UUID to "F".toByteArray(),
            // 7700 × 10^-2 °F = 77 °F = 25 °C
            Blue2DeviceServices.TEMPERATURE_FLOAT_UUID to byteArrayOf(0x14, 0x1E, 0, -2),
            BATTERY_LEVEL_UUID to byteArrayOf(90),
            Blue2DeviceServices.TEMPERATURE_ASCII_UUID to ByteArray(0)
        )
        // The float is written little-endian, and the expected 21.5 shows the parser reads it that
        // way.
        val blueTherm = device(
            "00:11:22:33:44:03", "BlueTherm One",
            HARDWARE_REVISION_UUID to "H".toByteArray(), FIRMWARE_REVISION_UUID to "F".toByteArray(),
            SERIAL_NUMBER_UUID to "BT".toByteArray(),
            BlueThermDeviceServices.SENSOR_ONE_READING_UUID to ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(21.5f).array(),
            BATTERY_LEVEL_UUID to byteArrayOf(50),
            // code[6] low nibble 3: no probe, so the value is infrared
            BlueThermDeviceServices.INSTRUMENT_SETTINGS_UUID to byteArrayOf(0, 0, 0, 0, 0, 0, 3),
            BlueThermDeviceServices.NOTIFICATIONS_UUID to ByteArray(0)
        )
        val states = start(blue2, blueTherm)
        idle()
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(DeviceValues::class, true))
        // The scan screen scans when it opens; with two thermometers none is connected on its own.
        val controller = Robolectric.buildActivity(BleScanActivity::class.java).setup()
        // Destroying the screen is queued with the other subscriptions, so tearDown closes it
        // before RxJava is reset.
        subscriptions.add(Disposables.fromAction { controller.destroy() })
        val screen = controller.get()
        idle()
        advance(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE)
        assertTrue(states.values().last().connectedMeasurementDevices.isEmpty())
        val list = screen.findViewById<ListView>(R.id.list_ble_devices)
        // Finds the row by MAC address rather than by position, clicks it, and lets one virtual
        // second pass for the connection and first reading.
        fun tap(device: SimulatedBleDevice) {
            val row = (0 until list.adapter.count).first { (list.adapter.getItem(it) as String).contains(device.macAddress) }
            list.performItemClick(null, row, 0)
            advance(1)
        }
        assertEquals(2, list.adapter.count)

        tap(blue2)
        // This check reads row 0, so it expects blue2 to be listed first.
        assertTrue((list.adapter.getItem(0) as String).endsWith(screen.getString(R.string.ble_connected)))
        val fromBlue2 = states.values().last().readings.single() as DeviceValues
        assertEquals(25.0f, fromBlue2.thermocoupleTemperature, 0.001f)
        // A battery level of 90 is expected to become level 4.
        assertEquals(4, fromBlue2.batteryLevel)

        // Choosing the other thermometer replaces the first one.
        tap(blueTherm)
        val state = states.values().last()
        assertEquals(listOf(blueTherm.macAddress), state.connectedMeasurementDevices.map { it.bleDevice.macAddress })
        // readings holds only the new device's value, so the replaced device's reading is dropped
        // along with its connection.
        val fromBlueTherm = state.readings.single() as DeviceValues
        assertFalse(fromBlueTherm.isThermocouplePlugged)
        // With no probe plugged, activeTemperature carries the infrared value, so 21.5 comes back
        // in Celsius.
        assertEquals(21.5f, fromBlueTherm.activeTemperature.celciusValue, 0.001f)
        // A battery level of 50 is expected to become level 2.
        assertEquals(2, fromBlueTherm.batteryLevel)
    }

    @Test
    fun hannaMeterIsSetUpAndItsPHMessagesRead() {
        val rx = BleHannaPHMeterServices.NOTIFICATION_UUID
        // The meter's notifications arrive on rx; tx is the second characteristic it offers, and
        // the commands the engine writes are read back from meter.written.
        val tx = "6e400002-b5a3-f393-e0a9-e50e24dcca9e".toUUID()
        val meter = device("00:11:22:33:44:04", "Hanna HI98190", tx to ByteArray(0), rx to ByteArray(0))
        // The simulated meter answers only an info command, with an info line carrying serial 77
        // sent on rx; other writes get no reply.
        meter.onWrite = { d, _, bytes -> if (String(bytes) == "info") d.notify(rx, "I,FW,1.2,SN,77\r\n".toByteArray()) }
        val states = start(meter)
        idle()
        BleManager.pushNewEvent(BleEvent.EnableOrDisableRead(PHReadings::class, true))
        BleManager.pushNewEvent(BleEvent.Scan())
        idle()
        advance(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE)
        // the app's own BLE flow (SubWayApplication.onCreate) sets the meter up as well
        assertEquals(listOf("set setup Aoff disabled", "info"), meter.written.map { String(it.second) }.distinct())
        // trim allows for whitespace left on the serial field of the reply line.
        assertEquals("77", (states.values().last().connectedMeasurementDevices.single() as MeasurementDevice.HannaPHMeter).serialNumber.trim())

        // This reading message has no line ending, yet it is still parsed after a plain idle with
        // no time advanced.
        meter.notify(rx, "R,7.02,pH".toByteArray())
        idle()
        assertEquals(7.02f, (states.values().last().latestReadings(PHReadings::class) as Optional.Some).data.value)
    }
}
