package com.bridabex.subtemp.realm.pojos

/**
 * The kinds of monitoring device; value is what MonitoringDevice.monitoringDeviceTypeString stores.
 */
enum class MonitoringDeviceType(val value: String) {
    laird("laird")
}
