/*
 * Realm object for one cutoff entry of a distribution center: a day of the week and a time, both
 * kept as plain strings with no parsing or checking here. It points back to its AccountDistCenter,
 * and AccountDistCenter.getCutoffTimes finds entries by that link's id. Objects are identified by
 * id alone, and deletion is handed to a DeleteRulesVisitor.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.com_bridabex_subtemp_realm_pojos_AccountDistCenterCutoffRealmProxyInterface;

public class AccountDistCenterCutoff extends RealmObject implements DeleteRules, com_bridabex_subtemp_realm_pojos_AccountDistCenterCutoffRealmProxyInterface {
    @PrimaryKey private int id;
    private String dayOfWeek;
    /**
     * Stored as given; nothing in this class enforces an hours-and-minutes format.
     */
    private String hhMM;
    private AccountDistCenter distCenter;

    /**
     * For a proxy instance, the object context is injected; no defaults are set, so id starts at 0
     * and the other fields start as null.
     */
    public AccountDistCenterCutoff() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    /**
     * Compares realmGet$id directly, since this class has no getId; an argument of any other type
     * falls back to RealmObject.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof AccountDistCenterCutoff) {
            return ((AccountDistCenterCutoff) obj).realmGet$id() == this.realmGet$id();
        }

        return super.equals(obj);
    }

    public String getDayOfWeek() {
        return realmGet$dayOfWeek();
    }

    public void setDayOfWeek(String dayOfWeek) {
        realmSet$dayOfWeek(dayOfWeek);
    }

    public String getHhMM() {
        return realmGet$hhMM();
    }

    public void setHhMM(String hhMM) {
        realmSet$hhMM(hhMM);
    }

    /**
     * Uses the same id as equals, so equal entries always hash alike.
     */
    @Override
    public int hashCode() {
        return this.realmGet$id();
    }

    @Override
    public String realmGet$dayOfWeek() {
        return dayOfWeek;
    }

    @Override
    public void realmSet$dayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    public String realmGet$hhMM() {
        return hhMM;
    }

    @Override
    public void realmSet$hhMM(String hhMM) {
        this.hhMM = hhMM;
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
    public AccountDistCenter realmGet$distCenter() {
        return distCenter;
    }

    @Override
    public void realmSet$distCenter(AccountDistCenter distCenter) {
        this.distCenter = distCenter;
    }

    /**
     * Once stored, this link decides which center's getCutoffTimes query returns the entry.
     */
    public void setDistCenter(AccountDistCenter distCenter) {
        realmSet$distCenter(distCenter);
    }
}
