/*
 * Declares a get and set pair for each field of a distribution-center cutoff: the int id, the
 * dayOfWeek and hhMM strings, and the AccountDistCenter it points to.
 */
package io.realm;

import com.bridabex.subtemp.realm.pojos.AccountDistCenter;

/**
 * Accessor names match those that l1_2 overrides for AccountDistCenterCutoff.
 */
public interface com_bridabex_subtemp_realm_pojos_AccountDistCenterCutoffRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$dayOfWeek();
    public void realmSet$dayOfWeek(String value);
    public String realmGet$hhMM();
    public void realmSet$hhMM(String value);
    public AccountDistCenter realmGet$distCenter();
    public void realmSet$distCenter(AccountDistCenter value);
}
