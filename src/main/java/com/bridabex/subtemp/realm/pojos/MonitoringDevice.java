/*
 * Realm record of a monitoring device keyed by its MAC address string. It links the device to a
 * Container and a Store and records its type as a string, a location string and when it was
 * configured. The no-argument constructor is the one Realm requires; the six-argument one sets
 * every field in one call.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * A sensor that measures a container or a location of a store.
 */
public class MonitoringDevice extends RealmObject {
    @PrimaryKey @Required private String macAddress;
    private Container container;
    private Date configurationDate;
    private Store store;
    /**
     * Holds a type name as plain text; nothing here checks it against a known set.
     */
    @Required private String monitoringDeviceTypeString;
    /**
     * A free string, not a link to the Location class.
     */
    @Required private String location;

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public Date getConfigurationDate() {
        return configurationDate;
    }

    public void setConfigurationDate(Date configurationDate) {
        this.configurationDate = configurationDate;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getMonitoringDeviceTypeString() {
        return monitoringDeviceTypeString;
    }

    public void setMonitoringDeviceTypeString(String monitoringDeviceTypeString) {
        this.monitoringDeviceTypeString = monitoringDeviceTypeString;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public MonitoringDevice() {
    }

    public MonitoringDevice(String macAddress, Container container, Date configurationDate, Store store,
                            String monitoringDeviceTypeString, String location) {
        this.macAddress = macAddress;
        this.container = container;
        this.configurationDate = configurationDate;
        this.store = store;
        this.monitoringDeviceTypeString = monitoringDeviceTypeString;
        this.location = location;
    }
}
