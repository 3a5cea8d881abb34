/*
 * Realm model for one settings row of a StoreDCEntity: an int id, a key, a customer id and name,
 * and the owner held both as an exposed int id and as a link. StoreDCEntity.getSettings finds
 * these rows by querying the storeDistCenter.id path, so for that lookup the link field ties a row
 * to its owner, not the int id.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class StoreDistCenterSettingsEntity extends RealmObject implements DeleteRules {
    @Expose
    @PrimaryKey private int id;
    @Expose
    private int storeDistCenter_id;
    @Expose
    private String key;
    @Expose
    private String customerId;
    @Expose
    private String customerName;
    /**
     * Renaming this field breaks the storeDistCenter.id query string used in
     * StoreDCEntity.getSettings.
     */
    private StoreDCEntity storeDistCenter;

    public StoreDistCenterSettingsEntity() {
    }

    @Override
    public void delete(DeleteRulesVisitor v) {

        // The static type of this selects the visitor's delete overload for settings rows.
        v.delete(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StoreDistCenterSettingsEntity) {
            // Rows with the same id compare equal, consistent with hashCode returning id.
            return ((StoreDistCenterSettingsEntity)obj).getId() == getId();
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

    public StoreDCEntity getStoreDistCenter() {
        return storeDistCenter;
    }

    public int getStoreDistCenter_id() {
        return storeDistCenter_id;
    }

    @Override
    public int hashCode() {
        return id;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStoreDistCenter(StoreDCEntity storeDistCenter) {
        this.storeDistCenter = storeDistCenter;
    }
}
