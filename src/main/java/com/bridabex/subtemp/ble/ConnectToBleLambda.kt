package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleDevice

/**
 * Wraps BleManager's connectToBle extension as a function from state to devices.
 */
object ConnectToBleLambda : (BleState) -> Set<RxBleDevice> {
    override fun invoke(bleState: BleState): Set<RxBleDevice> = with(BleManager) { bleState.connectToBle() }
}
