/*
 * Realm row keyed by an int id that pairs a key string with a plural format string for a store. As
 * in Location, the store appears both as the raw store_id and as the store link. Each setter
 * changes only its own field, so both must be set together for them to agree.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The plural format of a word (by key) for a store.
 */
public class Plural extends RealmObject {
    @PrimaryKey private int id;
    private String key;
    /**
     * The format text is stored as given; nothing here interprets it.
     */
    private String pluralFormat;
    private int store_id;
    private Store store;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPluralFormat() {
        return pluralFormat;
    }

    public void setPluralFormat(String pluralFormat) {
        this.pluralFormat = pluralFormat;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }
}
