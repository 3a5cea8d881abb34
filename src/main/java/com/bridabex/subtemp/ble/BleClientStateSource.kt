/*
 * Ignores the tick and returns the current state of BleManager.rxBleClient.
 */
package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleClient

object BleClientStateSource : (Long) -> RxBleClient.State {
    override fun invoke(tick: Long): RxBleClient.State =
        BleManager.rxBleClient.state
}
