/*
 * Declares getter and setter pairs for a record keyed by a String id, with type, unit, name and
 * key strings, an int decimalPlaces and an int storeId.
 */
package io.realm;

public interface i3_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$decimalPlaces();
    public void realmSet$decimalPlaces(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$storeId();
    public void realmSet$storeId(int value);
}
