/*
 * Checks when `ReconnectScanTrigger` opens the scan screen, given a BLE state and the time the
 * scan screen was last opened. Each state is built by folding a scan start, one scan result per
 * simulated device and an optional selection through `BleStateReducer`. `opens` subscribes, runs
 * one second of main-looper time and counts emissions. Per the assertions, it opens only for the
 * pair of devices found with none selected, and only when the last opening was more than ten
 * minutes ago.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import bledevice.SimulatedBleDevice
import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleState
import com.bridabex.subtemp.ble.BleStateReducer
import com.bridabex.subtemp.utilities.minsAgo
import com.polidea.rxandroidble2.scan.IsConnectable
import com.polidea.rxandroidble2.scan.ScanCallbackType
import com.polidea.rxandroidble2.scan.ScanResult
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The home screen opens the scan screen by itself when it cannot tell which probe to use. */
@RunWith(RobolectricTestRunner::class)
class ReconnectScanTriggerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val probe = SimulatedBleDevice(context, "00:00:00:00:00:01", "GoTemp 1", mutableMapOf())
    private val blue2 = SimulatedBleDevice(context, "00:00:00:00:00:02", "Blue2", mutableMapOf())
    private val meter = SimulatedBleDevice(context, "00:00:00:00:00:03", "Hanna HI98190", mutableMapOf())

    /**
     * Events are folded in order: the scan starts, then each device is reported as connectable
     * with the same signal strength, then the selection if `selected` is given. The result is the
     * state the reducer reaches from `BleState.initial()`.
     */
    private fun found(vararg devices: SimulatedBleDevice, selected: SimulatedBleDevice? = null): BleState =
        (listOf(BleEvent.Scan()) + devices.map {
            BleEvent.ScanResultReceived(ScanResult(it.rxBleDevice, -60, 0, ScanCallbackType.CALLBACK_TYPE_ALL_MATCHES, null, IsConnectable.CONNECTABLE))
        } + listOfNotNull(selected?.let { BleEvent.SelectDevice(it.rxBleDevice) })).fold(BleState.initial(), BleStateReducer::reduce)

    /**
     * True only when exactly one value is emitted within one second of main-looper time. A later
     * emission, or a second one, is not counted as opening.
     */
    private fun opens(state: BleState): Boolean {
        val opened = Observable.wrap(ReconnectScanTrigger(state)).test()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return opened.valueCount() == 1
    }

    @Test
    fun twoThermometersWithNoneChosenOpenTheScanScreenAtMostEveryTenMinutes() {
        // `lastTimeBleScanOpened` is a static field on `HomeFragment`, so each check depends on
        // whatever was set last. Eleven minutes ago is outside the ten-minute gap.
        HomeFragment.lastTimeBleScanOpened = 11.minsAgo()
        assertEquals(true, opens(found(probe, blue2)))
        // Once one of the two devices is selected, there is no doubt left about which to use, so
        // nothing opens.
        assertEquals(false, opens(found(probe, blue2, selected = blue2)))
        // With this pair of devices found, nothing opens, unlike with the pair above.
        assertEquals(false, opens(found(probe, meter)))
        HomeFragment.lastTimeBleScanOpened = 9.minsAgo()
        // Nine minutes since the last opening is inside the gap, so even the first case stays
        // closed.
        assertEquals(false, opens(found(probe, blue2)))
    }
}
