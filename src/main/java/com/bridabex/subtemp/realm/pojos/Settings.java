/*
 * Realm model for one settings record: an int primary key, a key string, and the current store
 * held both as an exposed int id and as a linked Store object. Equality and hashing go by id
 * alone, and deletion is handed to a DeleteRulesVisitor.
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

public class Settings extends RealmObject implements DeleteRules {

    @Expose
    @PrimaryKey private int id;
    @Expose
    private String key;
    @Expose
    private int currentStore_id;
    private Store currentStore;

    public Settings() {
    }

    /**
     * Assigns the given id; if that raises a primary-key clash, it tries random ids, stopping at
     * the first one accepted or after RealmService.PRIMARY_KEY_ATTEMPTS failures.
     */
    private void setId(int id) {
        boolean saveTransactionCommitted = false;
        int count = 0;
        try {
            // Try the given id first
            this.id = id;
        } catch (RealmPrimaryKeyConstraintException ex) {
            // The id is already taken; retry with random ids a limited number of times
            while (!saveTransactionCommitted && count < RealmService.PRIMARY_KEY_ATTEMPTS) {
                saveTransactionCommitted = false;
                try {
                    // The hash of a random UUID string can be any int value, so a replacement id
                    // may be negative.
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
        // The static type of this is Settings, so the compiler binds the visitor's most specific
        // delete overload for Settings.
        v.delete(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof Settings) {
            // Two Settings with the same id are equal even if key or store differ, which agrees
            // with hashCode returning id.
            return ((Settings) obj).getId() == getId();
        } else {
            return super.equals(obj);
        }
    }

    public Store getCurrentStore() {
        return currentStore;
    }

    public int getCurrentStore_id() {
        return currentStore_id;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    @Override
    public int hashCode() {
        return id;
    }

    /**
     * The linked Store and currentStore_id are separate fields, and neither setter updates the
     * other, so a caller changing one must set the other to keep them matching.
     */
    public void setCurrentStore(Store currentStore) {
        this.currentStore = currentStore;
    }

    public void setCurrentStore_id(int currentStore_id) {
        this.currentStore_id = currentStore_id;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
