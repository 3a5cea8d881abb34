package com.bridabex.subtemp.ble

import android.content.Context
import bledevice.SimulatedBleClient
import bledevice.SimulatedBleDevice
import bledevice.SimulatedProbes

/**
 * For tests and the start command: simulated devices take the place of the phone's Bluetooth stack
 * once the app has started (BleManager.init ran); the BLE engine sees the client ready within a second.
 */
object SimulatedBle {
    fun install(devices: List<SimulatedBleDevice>) {
        BleManager.rxBleClient = SimulatedBleClient(devices)
    }

    /** The devices a spec such as "gotemp=25.0,hanna=7.0" names (the start command's -Dble). */
    @JvmStatic
    fun install(context: Context, spec: String?) {
        if (!spec.isNullOrBlank()) install(SimulatedProbes.parse(context, spec))
    }
}
