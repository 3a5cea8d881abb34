/*
 * Authenticates a BLE connection by mixing the device key with the device's MAC address and
 * writing the Djb2.hash of the result, converted with toByteArray, to the password characteristic.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGattCharacteristic
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.bridabex.subtemp.utilities.toByteArray
import io.reactivex.Single

class AuthenticateDeviceLambda(
    private val rxBleDevice: RxBleDevice,
    private val rxBleConnection: RxBleConnection,
    private val writePasswordCharacteristic: BluetoothGattCharacteristic
) : (ByteArray) -> Single<out ByteArray> {
    override fun invoke(deviceKey: ByteArray): Single<out ByteArray> {

        // With no MAC address reported, a fixed all-FF address is used, so the mixing still has
        // six octets.
        val macAddressSplit = (rxBleDevice.macAddress ?: "FF:FF:FF:FF:FF:FF").split(":")

        // XOR the first six key bytes with the MAC address bytes in reverse order
        for (index in 0 until 6) {
            // For example, with MAC AA:BB:CC:DD:EE:FF, key byte 0 is XORed with 0xFF and byte 5
            // with 0xAA. The key needs at least six bytes, and the caller's array is changed in
            // place.
            deviceKey[index] = (deviceKey[index].toInt() xor macAddressSplit.reversed()[index].toInt(16).toByte()
                .toInt()).toByte()
        }

        return rxBleConnection.writeCharacteristic(
            writePasswordCharacteristic,
            Djb2.hash(deviceKey).toByteArray()
        )
    }
}
