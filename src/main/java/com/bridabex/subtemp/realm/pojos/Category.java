/*
 * Stores, as a Realm object keyed by an int id, one product category of a store, with equality and
 * hashing defined by that id alone.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A product category of a store.
 */
public class Category extends RealmObject {
    @PrimaryKey private int id;
    private String key;
    private String name;
    /**
     * Exposed through isVirtual, getVirtual and setVirtual.
     */
    private boolean isVirtual;
    private String recognitionFailurePopupGroup;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public boolean getVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getRecognitionFailurePopupGroup() {
        return recognitionFailurePopupGroup;
    }

    public void setRecognitionFailurePopupGroup(String recognitionFailurePopupGroup) {
        this.recognitionFailurePopupGroup = recognitionFailurePopupGroup;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    @Override
    public boolean equals(Object obj) {
        // Two categories with the same id are equal even if their names or stores differ; any
        // other kind of object goes to the inherited equals.
        return obj instanceof Category ? ((Category) obj).getId() == id : super.equals(obj);
    }

    @Override
    public int hashCode() {
        // The id itself is the hash, so id 7 hashes to 7, which keeps hashCode consistent with the
        // id-based equals.
        return id;
    }
}
