/*
 * Exposes BleManager's laserTime extension on a BleState as a plain function value.
 */
package com.bridabex.subtemp.ble

internal object LaserTimeMapper : (BleState) -> Set<BleManager.Companion.LaserTimeResult> {
    override fun invoke(bleState: BleState) =
        with(BleManager) { bleState.laserTime() }
}
