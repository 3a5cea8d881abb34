package com.bridabex.subtemp.realm.daos

import com.bridabex.subtemp.realm.pojos.Container
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import io.realm.Realm
import io.realm.RealmResults

/**
 * DAO class to query MonitoringDevice instances
 */
class MonitoringDeviceDAO(realm: Realm) : BaseDAO<MonitoringDevice, String>(realm) {

    /**
     * Finds the monitoring devices on a specific container
     *
     * @param container The container you want to find monitoring devices for
     *
     * @return The devices on the container
     */
    fun findMonitoringDeviceByContainer(container: Container): RealmResults<MonitoringDevice> {
        val query = realm.where(MonitoringDevice::class.java)
        // Matches on the linked container's uuid, so devices with no container never match.
        return query.equalTo("container.uuid", container.uuid).findAll()
    }

    /**
     * Finds a monitoring device by its mac address
     *
     * @param macAddress The mac address
     *
     * @return The monitoring device that has that mac address
     */
    fun findMonitoringDeviceByMacAddress(macAddress: String): MonitoringDevice? {
        val query = realm.where(MonitoringDevice::class.java)
        // Exact string match, case-sensitive by default in Realm, so the address must use the
        // stored format. Null when no device matches.
        return query.equalTo("macAddress", macAddress).findFirst()
    }

    /**
     * Finds all monitoring devices for a store
     *
     * @param storeId The id of the store
     *
     * @return All the monitoring devices in that store
     */
    fun findMonitoringDevicesByStoreId(storeId: Int): RealmResults<MonitoringDevice> {
        val query = realm.where(MonitoringDevice::class.java)
        // Filters through the linked store's id; devices with no store link never match.
        return query.equalTo("store.id", storeId).findAll()
    }
}
