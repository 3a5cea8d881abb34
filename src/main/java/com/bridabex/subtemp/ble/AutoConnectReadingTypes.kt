package com.bridabex.subtemp.ble

import kotlin.reflect.KClass

/**
 * Wraps BleManager's connectWhenDeviceReadingTypeFound extension as a function from a state to
 * reading types.
 */
object AutoConnectReadingTypes : (BleState) -> Set<KClass<out Readings>> {
    override fun invoke(bleState: BleState): Set<KClass<out Readings>> =
        with(BleManager) { bleState.connectWhenDeviceReadingTypeFound() }
}
