/*
 * Realm join record tying one Store to one ConfigurationEntity, keeping for each side both an
 * exposed int id and the linked object. Identity is the int primary key: equals and hashCode use
 * only id, and a private setter falls back to random ids when the given one clashes. Deletion is
 * passed to a DeleteRulesVisitor.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.UUID;

public class StoreConfiguration extends RealmObject implements DeleteRules {
    @Expose
    @PrimaryKey private int id;
    @Expose
    private int store_id;
    private Store store;
    @Expose
    private int configuration_id;
    private ConfigurationEntity configuration;

    public StoreConfiguration() {
    }


    /**
     * The first assignment uses the caller's id; only a RealmPrimaryKeyConstraintException leads
     * to the retry loop.
     */
    private void setId(int id) {
        boolean saveTransactionCommitted = false;
        int count = 0;
        try {
            // Try the given id first
            this.id = id;
        } catch(RealmPrimaryKeyConstraintException ex) {
            // The id is already taken; retry with random ids a limited number of times
            while (!saveTransactionCommitted && count < RealmService.PRIMARY_KEY_ATTEMPTS) {
                saveTransactionCommitted = false;
                try {
                    // The hash of a fresh UUID string can be any int value, negative included.
                    this.id = UUID.randomUUID().toString().hashCode();
                    saveTransactionCommitted = true;
                } catch (RealmPrimaryKeyConstraintException ex1) {
                    count++;
                }
            }
        }
    }

    @Override
    public void delete(DeleteRulesVisitor v) {
        // Passing this with its static type StoreConfiguration makes the visitor's matching delete
        // overload run.
        v.delete(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof StoreConfiguration) {
            // Matches on id alone, in step with hashCode returning id.
            return ((StoreConfiguration)obj).getId() == getId();
        } else {
            return super.equals(obj);
        }
    }
    public ConfigurationEntity getConfiguration() {
        return configuration;
    }

    public int getConfiguration_id() {
        return configuration_id;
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

    /**
     * configuration and configuration_id are independent fields; a caller changing the link must
     * also set the id to keep the two matching.
     */
    public void setConfiguration(ConfigurationEntity configuration) {
        this.configuration = configuration;
    }

    public void setConfiguration_id(int configuration_id) {
        this.configuration_id = configuration_id;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }
}
