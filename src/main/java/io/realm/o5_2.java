/*
 * Getter and setter pairs for int id and store_id, String key, name and customer and
 * server-customer ids and names, a linked Store object, and two booleans.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Store;

public interface o5_2 {

    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$key();
    void realmSet$key(String value);
    String realmGet$customerId();
    void realmSet$customerId(String value);
    String realmGet$customerName();
    void realmSet$customerName(String value);
    String realmGet$name();
    void realmSet$name(String value);
    int realmGet$store_id();
    void realmSet$store_id(int value);
    /**
     * store_id is an int while store is the linked Store object itself; this contract does not tie
     * the two together.
     */
    Store realmGet$store();
    void realmSet$store(Store value);
    String realmGet$serverCustomerId();
    void realmSet$serverCustomerId(String value);
    String realmGet$serverCustomerName();
    void realmSet$serverCustomerName(String value);
    boolean realmGet$isPrimary();
    void realmSet$isPrimary(boolean value);
    boolean realmGet$directOrderSubmissionSupported();
    void realmSet$directOrderSubmissionSupported(boolean value);
}
