/*
 * Reduces each BleState to just its isConnectedToAnyDevice flag.
 */
package com.bridabex.subtemp.ble

object ConnectedToAnyDeviceMapper : (BleState) -> Boolean {
    override fun invoke(bleState: BleState): Boolean =
        bleState.isConnectedToAnyDevice
}
