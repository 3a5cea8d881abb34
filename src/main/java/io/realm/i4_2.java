/*
 * Declares accessor pairs for a String id, a platen name and an int storeId.
 */
package io.realm;

public interface i4_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$platenName();
    public void realmSet$platenName(String value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
}
