/*
 * Realm record of a platen keyed by an id string, tied to a store by numeric id and carrying a
 * required name.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A platen (cooking surface) of a store.
 */
public class Platen extends RealmObject {
    @PrimaryKey @Required private String id;
    /**
     * The store's number only, with no object link; it is 0 when unset.
     */
    private int storeId;
    @Required private String platenName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getPlatenName() {
        return platenName;
    }

    public void setPlatenName(String platenName) {
        this.platenName = platenName;
    }

    /**
     * Realm needs this public no-argument constructor; the three-argument one fills id, store id
     * and name at once.
     */
    public Platen() {
    }

    public Platen(String id, int storeId, String platenName) {
        this.id = id;
        this.storeId = storeId;
        this.platenName = platenName;
    }
}
