/*
 * Exposes BleStateReducer.reduce as a function value taking state and event.
 */
package com.bridabex.subtemp.ble

object BleStateReducerFunction : (BleState, BleEvent) -> BleState {
    override fun invoke(bleState: BleState, bleEvent: BleEvent): BleState =
        BleStateReducer.reduce(bleState, bleEvent)
}
