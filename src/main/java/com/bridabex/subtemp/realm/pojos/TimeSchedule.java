/*
 * Holds a store's schedule as a Realm record keyed by uuid, with a key, a store link, a default
 * flag and an ordered list of time intervals.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The time intervals of a day for a store.
 */
public class TimeSchedule extends RealmObject {
    @PrimaryKey private String uuid;
    private String key;
    private Store store;
    private boolean isDefault;
    /**
     * Starts as an empty list on a new unmanaged schedule, so getTimeIntervals returns non-null
     * until the setter is given null.
     */
    private RealmList<TimeInterval> timeIntervals = new RealmList<>();

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Returns the same flag as isDefault.
     */
    public boolean getDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public RealmList<TimeInterval> getTimeIntervals() {
        return timeIntervals;
    }

    public void setTimeIntervals(RealmList<TimeInterval> timeIntervals) {
        this.timeIntervals = timeIntervals;
    }
}
