/*
 * Accessor contract with getter and setter pairs for an int id, a String key and a linked Account
 * object.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.Account;

public interface com_bridabex_subtemp_realm_pojos_AccountDistCenterRealmProxyInterface {

    int realmGet$id();
    void realmSet$id(int value);
    String realmGet$key();
    void realmSet$key(String value);
    Account realmGet$account();
    void realmSet$account(Account value);
}
