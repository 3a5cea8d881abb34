/*
 * Declares accessor pairs for an int id and posKey, the strings name, key, posNameKey and flags,
 * and a Store link kept next to a separate int store_id. Each field has a realmGet$ reader and a
 * realmSet$ writer.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Store;

public interface i6_2 {
    public int realmGet$id();
    public void realmSet$id(int value);
    public int realmGet$posKey();
    public void realmSet$posKey(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$posNameKey();
    public void realmSet$posNameKey(String value);
    public String realmGet$flags();
    public void realmSet$flags(String value);
    public int realmGet$store_id();
    public void realmSet$store_id(int value);
    public Store realmGet$store();
    public void realmSet$store(Store value);
}
