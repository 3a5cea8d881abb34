/*
 * Realm object for one distribution center belonging to an Account, identified by its integer id
 * and carrying a string key. The link to the account is stored on the center, so
 * Account.getDistCenters finds centers by querying account.id rather than holding a list. Its
 * cutoff times are found the same way, by querying AccountDistCenterCutoff rows whose
 * distCenter.id equals this id. Equality and hashing use the id alone.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bridabex_subtemp_realm_pojos_AccountDistCenterRealmProxyInterface;

public class AccountDistCenter extends RealmObject implements DeleteRules, com_bridabex_subtemp_realm_pojos_AccountDistCenterRealmProxyInterface {
    @PrimaryKey private int id;
    private String key;
    private Account account;

    /**
     * For a proxy instance, the object context is injected; no defaults are set, so id starts at 0
     * and the key and account start as null.
     */
    public AccountDistCenter() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof AccountDistCenter) {
            return ((AccountDistCenter) obj).getId() == this.getId();
        }

        return super.equals(obj);
    }

    /**
     * This is the only public accessor for the link; reading it goes through realmGet$account.
     */
    public void setAccount(Account account) {
        realmSet$account(account);
    }

    /**
     * A fresh query on each call; nothing is cached on this object.
     */
    public RealmList<AccountDistCenterCutoff> getCutoffTimes() {
        return RealmService.getInstance().findAllAndConvert("distCenter.id",
                this.getId(), AccountDistCenterCutoff.class);
    }

    public int getId() {
        return realmGet$id();
    }

    public String getKey() {
        return realmGet$key();
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    /**
     * Matches equals, which compares ids only.
     */
    @Override
    public int hashCode() {
        return this.getId();
    }

    @Override
    public Account realmGet$account() {
        return account;
    }

    @Override
    public void realmSet$account(Account account) {
        this.account = account;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$key() {
        return key;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }
}
