/*
 * Realm definition of a measurement variable: id, key, type, name, unit and decimal places. It is
 * tied to a store by numeric id rather than an object link. There are only plain accessors, and
 * the required strings must be set before storing, since Realm rejects null for @Required fields.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * A measurement variable defined by a store's workflows.
 */
public class GenericMeasurementVariable extends RealmObject {
    @PrimaryKey @Required private String id;
    @Required private String key;
    @Required private String type;
    @Required private String name;
    @Required private String unit;
    /**
     * The number of decimal places defaults to 0 and is not range-checked here.
     */
    private int decimalPlaces;
    /**
     * The store's numeric id, which is 0 when never set.
     */
    private int storeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }
}
