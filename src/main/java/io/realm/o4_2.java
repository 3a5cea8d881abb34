/*
 * Getter and setter pairs for the int fields id, productId and distCenterItemId, the same three
 * fields the n4_2 proxy reads and writes.
 */
package io.realm;

public interface o4_2 {

    int realmGet$id();
    void realmSet$id(int value);
    int realmGet$productId();
    void realmSet$productId(int value);
    int realmGet$distCenterItemId();
    void realmSet$distCenterItemId(int value);
}
