/*
 * Builds, for each supported device kind, a holder of the GATT characteristics the app uses, found
 * by UUID across all discovered services. The lookup walks every service's characteristics in
 * order and takes the first match, so a UUID present in two services resolves to the earlier one.
 * A missing characteristic gives null, which callers must check. The GoTemp and Blue2 holders are
 * filled by a companion create() from a service list, while the BlueTherm and Hanna holders look
 * up their characteristics in their constructors.
 */
package com.bridabex.subtemp.ble

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import java.util.UUID

/*
 * The characteristics each kind of device offers, looked up by UUID among the services discovered
 * on connection; a characteristic the device lacks is null. Device information (serial number,
 * model, revisions) and the battery level use the Bluetooth SIG's standard characteristics.
 */

private fun sig(shortUuid: String): UUID = UUID.fromString("0000$shortUuid-0000-1000-8000-00805f9b34fb")

/**
 * The lazy sequences stop at the first characteristic whose UUID matches, without walking the
 * remaining services.
 */
private fun List<BluetoothGattService>.characteristic(uuid: UUID): BluetoothGattCharacteristic? =
    asSequence().flatMap { it.characteristics.asSequence() }.firstOrNull { it.uuid == uuid }

/**
 * These six standard identifiers are widened by sig() onto the Bluetooth base UUID and shared by
 * every device kind below.
 */
internal val SERIAL_NUMBER_UUID = sig("2a25")
internal val MODEL_NUMBER_UUID = sig("2a24")
internal val FIRMWARE_REVISION_UUID = sig("2a26")
internal val HARDWARE_REVISION_UUID = sig("2a27")
internal val SOFTWARE_REVISION_UUID = sig("2a28")
internal val BATTERY_LEVEL_UUID = sig("2a19")

/**
 * Each property is null when the probe lacks that characteristic.
 */
class GoTempDeviceServices(
    val readDeviceKeyCharacteristic: BluetoothGattCharacteristic?,
    val writePasswordCharacteristic: BluetoothGattCharacteristic?,
    val serialNumberCharacteristic: BluetoothGattCharacteristic?,
    val hardwareCharacteristic: BluetoothGattCharacteristic?,
    val softwareCharacteristic: BluetoothGattCharacteristic?,
    val notifyCharacteristic: BluetoothGattCharacteristic?
) {
    companion object {
        /** The probe's own characteristics share the laser characteristic's base UUID. */
        val NOTIFY_UUID: UUID = UUID.fromString("4134a841-cbfa-455a-a3a9-6b78cc64dc72")
        val READ_DEVICE_KEY_UUID: UUID = UUID.fromString("4134a842-cbfa-455a-a3a9-6b78cc64dc72")
        val WRITE_PASSWORD_UUID: UUID = UUID.fromString("4134a843-cbfa-455a-a3a9-6b78cc64dc72")
        val PROGRAMMING_INDICATOR_UUID: UUID = UUID.fromString("4134a844-cbfa-455a-a3a9-6b78cc64dc72")

        /**
         * The arguments are positional and must follow the constructor's order; swapping two
         * lookups would still compile but attach the wrong characteristic.
         */
        fun create(services: List<BluetoothGattService>) = GoTempDeviceServices(
            services.characteristic(READ_DEVICE_KEY_UUID),
            services.characteristic(WRITE_PASSWORD_UUID),
            services.characteristic(SERIAL_NUMBER_UUID),
            services.characteristic(HARDWARE_REVISION_UUID),
            services.characteristic(SOFTWARE_REVISION_UUID),
            services.characteristic(NOTIFY_UUID)
        )
    }
}

class Blue2DeviceServices(
    val serialNumberCharacteristic: BluetoothGattCharacteristic?,
    val modelNumberCharacteristic: BluetoothGattCharacteristic?,
    val firmwareVersionCharacteristic: BluetoothGattCharacteristic?,
    val measurementScaleCharacteristic: BluetoothGattCharacteristic?,
    val temperatureFloatCharacteristic: BluetoothGattCharacteristic?,
    val batteryLevelCharacteristic: BluetoothGattCharacteristic?,
    val temperatureAsciiCharacteristic: BluetoothGattCharacteristic?
) {
    companion object {
        /**
         * These are built through sig() on the same base UUID as the standard characteristics, not
         * on the probe's custom base.
         */
        val TEMPERATURE_FLOAT_UUID: UUID = sig("fff2")
        val MEASUREMENT_SCALE_UUID: UUID = sig("fff3")
        val TEMPERATURE_ASCII_UUID: UUID = sig("fff4")

        /**
         * The same positional rule applies as in GoTempDeviceServices.create: the list follows the
         * constructor's parameter order.
         */
        fun create(services: List<BluetoothGattService>) = Blue2DeviceServices(
            services.characteristic(SERIAL_NUMBER_UUID),
            services.characteristic(MODEL_NUMBER_UUID),
            services.characteristic(FIRMWARE_REVISION_UUID),
            services.characteristic(MEASUREMENT_SCALE_UUID),
            services.characteristic(TEMPERATURE_FLOAT_UUID),
            services.characteristic(BATTERY_LEVEL_UUID),
            services.characteristic(TEMPERATURE_ASCII_UUID)
        )
    }
}

/**
 * Each characteristic is looked up once, at construction; a later service discovery needs a new
 * instance.
 */
class BlueThermDeviceServices(services: List<BluetoothGattService>) {
    val hardwareRevisionCharacteristic = services.characteristic(HARDWARE_REVISION_UUID)
    val firmwareRevisionCharacteristic = services.characteristic(FIRMWARE_REVISION_UUID)
    val serialNumberCharacteristic = services.characteristic(SERIAL_NUMBER_UUID)
    val sensorOneReadingCharacteristic = services.characteristic(SENSOR_ONE_READING_UUID)
    val batteryCharacteristic = services.characteristic(BATTERY_LEVEL_UUID)
    val instrumentSettingsCharacteristic = services.characteristic(INSTRUMENT_SETTINGS_UUID)
    val notificationsCharacteristic = services.characteristic(NOTIFICATIONS_UUID)

    companion object {
        val SENSOR_ONE_READING_UUID: UUID = sig("fff5")
        val INSTRUMENT_SETTINGS_UUID: UUID = sig("fff6")
        val NOTIFICATIONS_UUID: UUID = sig("fff7")
    }
}

/** The Hanna meter talks over a UART-style service: commands are written, replies notified. */
class BleHannaPHMeterServices(services: List<BluetoothGattService>) {
    /**
     * Holds only the notification characteristic, which is null if the meter does not offer it.
     */
    val characteristicNotification = services.characteristic(NOTIFICATION_UUID)

    companion object {
        val NOTIFICATION_UUID: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")
    }
}
