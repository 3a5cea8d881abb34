/*
 * Stores, as a Realm object with an int key, four flags that say which measuring modes (case,
 * inner, loose, other) are permitted for one category at one location. Each flag has is- and get-
 * accessors over the same field.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * What may be measured (case, inner, loose, other) for a category at a location.
 */
public class AllowedMeasures extends RealmObject {
    /**
     * Only the id is unique; nothing here prevents two records for the same location and category
     * pair.
     */
    @PrimaryKey private int id;
    /**
     * Links to the Location record. It may be null, and no check here requires either link to be
     * set.
     */
    private Location location;
    private Category category;
    /**
     * All four flags are false on instances built in code, so a new record allows nothing until
     * they are set.
     */
    private boolean caseAllowed;
    private boolean innerAllowed;
    private boolean looseAllowed;
    private boolean otherAllowed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public boolean isCaseAllowed() {
        return caseAllowed;
    }

    public boolean getCaseAllowed() {
        return caseAllowed;
    }

    public void setCaseAllowed(boolean caseAllowed) {
        this.caseAllowed = caseAllowed;
    }

    public boolean isInnerAllowed() {
        return innerAllowed;
    }

    public boolean getInnerAllowed() {
        return innerAllowed;
    }

    public void setInnerAllowed(boolean innerAllowed) {
        this.innerAllowed = innerAllowed;
    }

    public boolean isLooseAllowed() {
        return looseAllowed;
    }

    public boolean getLooseAllowed() {
        return looseAllowed;
    }

    public void setLooseAllowed(boolean looseAllowed) {
        this.looseAllowed = looseAllowed;
    }

    public boolean isOtherAllowed() {
        return otherAllowed;
    }

    public boolean getOtherAllowed() {
        return otherAllowed;
    }

    public void setOtherAllowed(boolean otherAllowed) {
        this.otherAllowed = otherAllowed;
    }
}
