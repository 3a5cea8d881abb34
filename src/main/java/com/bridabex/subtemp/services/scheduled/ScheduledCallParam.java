/*
 * Stores one key/value pair of a scheduled call as a Realm object, with a type code saying whether
 * it goes into the query, path or header of the request; ScheduledCall groups the pairs by that
 * code.
 */
package com.bridabex.subtemp.services.scheduled;

import io.realm.RealmObject;

public class ScheduledCallParam extends RealmObject {

    public static final int TYPE_QUERY = 1;
    public static final int TYPE_PATH = 2;
    public static final int TYPE_HEADER = 3;

    private String key;
    private String value;
    private int type;

    public ScheduledCallParam(String key, String value, int type) {
        this.key = key;
        this.value = value;
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Realm needs a no-argument constructor to create managed instances.
     */
    public ScheduledCallParam() {
    }
}
