/*
 * Realm model for a session type with a string uuid as primary key, a key, and a list of
 * ActionSessionType links that callers read either raw or sorted by order.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;

public class SessionType extends RealmObject {

    @PrimaryKey private String uuid;
    private String key;
    private RealmList<ActionSessionType> actionTypes;

    /**
     * Starts with an empty list so a freshly built instance returns a list, not null, from
     * getActionTypes.
     */
    public SessionType() {
        actionTypes = new RealmList<>();
    }
    public RealmList<ActionSessionType> getActionTypes() {
        return actionTypes;
    }

    public String getKey() {
        return key;
    }

    /**
     * The string must match the name of a field on ActionSessionType; the result is a new sorted
     * view and the stored list keeps its own order.
     */
    public RealmResults<ActionSessionType> getSortedZtActionTypes() {
        return actionTypes.sort("order");
    }

    public String getUuid() {
        return uuid;
    }

    public void setActionTypes(RealmList<ActionSessionType> actionTypes) {
        this.actionTypes = actionTypes;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
