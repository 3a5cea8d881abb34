package com.bridabex.utils.system

/**
 * Gives the device's serial number, which identifies the terminal to the server.
 */
interface SerialNumberProvider {
    fun getSerialNumber(): String
}
