/*
 * Realm model linking a Store to a DistCenter, with an int primary key, exposed store and
 * dist-center ids, the linked objects, a copied dist-center name and a primary flag. Equality and
 * hashing use id only, and deletion is passed to a DeleteRulesVisitor.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreDistCenter extends RealmObject implements DeleteRules {
    @Expose
    @PrimaryKey private int id;
    @Expose
    private int store_id;
    private Store store;
    private DistCenter distCenter;
    @Expose
    private int distCenter_id;
    /**
     * Filled only by setDistCenter, which copies the name at that moment, so the copy does not
     * follow later changes to the DistCenter's name.
     */
    private String distCenterName;
    private boolean isDCPrimary;

    public StoreDistCenter() {

    }
    @Override
    public void delete(DeleteRulesVisitor v) {
        // The static type StoreDistCenter of this selects the visitor's matching delete overload.
        v.delete(this);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StoreDistCenter) {
            return ((StoreDistCenter)obj).getId() == getId();
        } else {
            return super.equals(obj);
        }
    }
    public DistCenter getDistCenter() {
        return distCenter;
    }

    public int getDistCenter_id() {
        return distCenter_id;
    }

    public int getId() {
        return id;
    }

    public Store getStore() {
        return store;
    }

    public int getStore_id() {
        return store_id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public boolean isDCPrimary() {
        return isDCPrimary;
    }

    public void setDCPrimary(boolean DCPrimary) {
        isDCPrimary = DCPrimary;
    }

    /**
     * Needs a non-null DistCenter, because getName() is called on it and null throws a
     * NullPointerException; distCenter_id is left unchanged here.
     */
    public void setDistCenter(DistCenter distCenter) {
        this.distCenter = distCenter;
        this.distCenterName = distCenter.getName();
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

}
