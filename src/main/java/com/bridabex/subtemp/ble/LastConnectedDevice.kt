package com.bridabex.subtemp.ble

/**
 * A measuring device the app was connected to, by its advertised name. Blue2 and BlueTherm
 * thermometers sleep when idle and connect again only once their power button is pressed.
 */
data class LastConnectedDevice(val name: String) {
    fun requiresPressingPowerButtonToReconnect(): Boolean =
        name.contains("Blue2", ignoreCase = true) || name.contains("BlueTherm", ignoreCase = true)
}
