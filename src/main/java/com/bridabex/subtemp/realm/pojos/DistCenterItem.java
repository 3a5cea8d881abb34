/*
 * Realm row identified by an int id and a key string. Deletion is dispatched to
 * DeleteRulesVisitor, which receives this object and applies the rules for its type.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An item of a distribution center.
 */
public class DistCenterItem extends RealmObject implements DeleteRules {
    @PrimaryKey private int id;
    private String key;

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

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        // Double dispatch: the visitor overload for DistCenterItem is chosen at compile time.
        visitor.delete(this);
    }
}
