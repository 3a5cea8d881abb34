/*
 * Getter and setter pairs for three String fields: key, uuid and name.
 */
package io.realm;

public interface o2_2 {

    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$uuid();
    void realmSet$uuid(String value);
    String realmGet$name();
    void realmSet$name(String value);
}
