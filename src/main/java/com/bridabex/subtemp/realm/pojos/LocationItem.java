/*
 * Realm row keyed by an int id, with a key string and a link to the Location it belongs to.
 * Deletion is dispatched to DeleteRulesVisitor through delete. Realm links do not cascade, so
 * removing a Location leaves this row unless the visitor's rules remove it.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An item kept at a location.
 */
public class LocationItem extends RealmObject implements DeleteRules {
    @PrimaryKey private int id;
    private String key;
    private Location location;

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

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }
}
