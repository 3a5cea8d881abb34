/*
 * Declares getter and setter pairs for entityId, entityType, dayLogId, id and date; all are
 * Strings except date, which is a Date.
 */
package io.realm;

import java.util.Date;

public interface i1_2 {
    public String realmGet$entityId();
    public void realmSet$entityId(String value);
    public String realmGet$entityType();
    public void realmSet$entityType(String value);
    public String realmGet$dayLogId();
    public void realmSet$dayLogId(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public Date realmGet$date();
    public void realmSet$date(Date value);
}
