/*
 * Realm model for a store's link to a distribution center: an int id, the owning store as an id
 * and as an object, a key and name, flags for direct order submission and primary status, and
 * customer and server-customer ids and names. Settings are not stored on the object; getSettings
 * queries StoreDistCenterSettingsEntity rows whose storeDistCenter link points back at this id.
 * Equality and hashing use id only.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreDCEntity extends RealmObject implements DeleteRules {
    @Expose
    @PrimaryKey private int id;
    @Expose
    private int store_id;
    private Store store;
    @Expose
    private String key;
    @Expose
    private String name;
    @Expose
    private boolean directOrderSubmissionSupported;
    @Expose
    private boolean isPrimary;
    private String customerId;
    private String customerName;
    private String serverCustomerId;
    private String serverCustomerName;

    public StoreDCEntity() {
    }

    @Override
    public void delete(DeleteRulesVisitor v) {
        // The static type StoreDCEntity of this selects the visitor's delete overload for this
        // entity.
        v.delete(this);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StoreDCEntity) {
            // Entities with the same id compare equal regardless of their other fields.
            return ((StoreDCEntity)obj).getId() == getId();
        } else {
            return super.equals(obj);
        }
    }
    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getServerCustomerId() {
        return serverCustomerId;
    }

    public String getServerCustomerName() {
        return serverCustomerName;
    }

    public RealmList<StoreDistCenterSettingsEntity> getSettings() {
        // Runs a fresh query through the RealmService singleton on every call, matching the
        // settings' storeDistCenter.id path to this id; for an entity with id 7 it collects every
        // settings row whose link points at the entity with id 7.
        return RealmService.getInstance().findAllAndConvert("storeDistCenter.id", getId(), StoreDistCenterSettingsEntity.class);
    }

    public Store getStore() {
        return store;
    }

    public int getStore_id() {
        return store_id;
    }

    @Override
    public int hashCode() {
        // Returning the id keeps hashCode in agreement with the id-based equals.
        return id;
    }
    public boolean isDirectOrderSubmissionSupported() {
        return directOrderSubmissionSupported;
    }

    public boolean isPrimary() {
        return isPrimary;
    }


    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }
    public void setDirectOrderSubmissionSupported(boolean directOrderSubmissionSupported) {
        this.directOrderSubmissionSupported = directOrderSubmissionSupported;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrimary(boolean primary) {
        isPrimary = primary;
    }

    public void setServerCustomerId(String serverCustomerId) {
        this.serverCustomerId = serverCustomerId;
    }

    public void setServerCustomerName(String serverCustomerName) {
        this.serverCustomerName = serverCustomerName;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
