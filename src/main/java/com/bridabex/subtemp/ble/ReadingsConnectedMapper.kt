/*
 * Reduces each BleState to whether a Readings device is connected.
 */
package com.bridabex.subtemp.ble

object ReadingsConnectedMapper : (BleState) -> Boolean {
    override fun invoke(bleState: BleState): Boolean =
        bleState.isConnected(Readings::class)
}
