/*
 * Returns false only for LOCATION_PERMISSION_NOT_GRANTED, so every other client state passes.
 */
package com.bridabex.subtemp.ble

import com.polidea.rxandroidble2.RxBleClient

object ClientStateNotDeniedFilter : (RxBleClient.State) -> Boolean {
    override fun invoke(state: RxBleClient.State): Boolean =
        state != RxBleClient.State.LOCATION_PERMISSION_NOT_GRANTED
}
