/*
 * Wraps each client state in a BleEvent.ClientStateUpdated event, one per state.
 */
package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleClient

object ClientStateUpdatedMapper : (RxBleClient.State) -> BleEvent {
    override fun invoke(clientState: RxBleClient.State): BleEvent =
        BleEvent.ClientStateUpdated(clientState)
}
