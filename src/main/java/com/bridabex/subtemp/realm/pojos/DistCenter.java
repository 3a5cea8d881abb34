/*
 * Realm row for a distribution center, keyed by an int id, holding its key, names, contact
 * strings, time zone, update fields and a link to a StoreDistCenter. Every member is a plain
 * accessor. Nothing here validates or parses the strings, so emails, phoneNumbers and timeZone
 * keep whatever form the writer gave them.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A distribution center: its names, contacts and time zone.
 */
public class DistCenter extends RealmObject {
    /**
     * An int primary key cannot be null in Realm, and an id that is never set is 0.
     */
    @PrimaryKey private int id;
    private String key;
    private String name;
    /**
     * Both update fields are nullable, since no annotation requires them, and they are stored
     * exactly as given.
     */
    private String updateToken;
    private Date updatedOn;
    private String exportName;
    /**
     * Each holds a single string; any separator between several addresses or numbers is chosen by
     * whoever writes it.
     */
    private String emails;
    private String phoneNumbers;
    /**
     * Kept as text and not turned into a time zone object here.
     */
    private String timeZone;
    /**
     * An object link, not an id; it is null when unset.
     */
    private StoreDistCenter storeDistCenter;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUpdateToken() {
        return updateToken;
    }

    public void setUpdateToken(String updateToken) {
        this.updateToken = updateToken;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    public String getExportName() {
        return exportName;
    }

    public void setExportName(String exportName) {
        this.exportName = exportName;
    }

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getPhoneNumbers() {
        return phoneNumbers;
    }

    public void setPhoneNumbers(String phoneNumbers) {
        this.phoneNumbers = phoneNumbers;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public StoreDistCenter getStoreDistCenter() {
        return storeDistCenter;
    }

    public void setStoreDistCenter(StoreDistCenter storeDistCenter) {
        this.storeDistCenter = storeDistCenter;
    }
}
