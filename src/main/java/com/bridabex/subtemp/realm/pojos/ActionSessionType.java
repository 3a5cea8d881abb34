/*
 * Stores, as a Realm object keyed by uuid, one action of a legacy session type: its position, its
 * ActionType and the key of the matching action node.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * An action of a legacy session type, in order.
 */
public class ActionSessionType extends RealmObject {
    @PrimaryKey private String uuid;
    /**
     * Position within the session type; nothing here keeps the values unique or sequential, so
     * sorting is left to callers.
     */
    private int order;
    private ActionType actionType;
    private String actionNodeKey;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public String getActionNodeKey() {
        return actionNodeKey;
    }

    public void setActionNodeKey(String actionNodeKey) {
        this.actionNodeKey = actionNodeKey;
    }
}
