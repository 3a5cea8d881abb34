/*
 * Declares accessor pairs for an int id, a String key, and a current Store link held alongside its
 * own int currentStore_id.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Store;

public interface i5_2 {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public Store realmGet$currentStore();
    public void realmSet$currentStore(Store value);
    public int realmGet$currentStore_id();
    public void realmSet$currentStore_id(int value);
}
