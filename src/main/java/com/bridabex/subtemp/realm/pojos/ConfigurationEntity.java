/*
 * Stores, as a Realm object keyed by an int id, one configuration loaded from a server: its key,
 * raw data, size, update token, and when and where it was loaded. It takes part in deletion
 * through DeleteRules by handing itself to a visitor that decides how it is removed.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A configuration file loaded from the server: its key, data and update token.
 */
public class ConfigurationEntity extends RealmObject implements DeleteRules {
    @PrimaryKey private int id;
    private String key;
    private String updateToken;
    private String data;
    /**
     * Set separately from data; nothing here keeps it equal to the length of data.
     */
    private long dataLength;
    private Date lastLoaded;
    private String loadedFrom;
    private String name;
    private String type;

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

    public String getUpdateToken() {
        return updateToken;
    }

    public void setUpdateToken(String updateToken) {
        this.updateToken = updateToken;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public long getDataLength() {
        return dataLength;
    }

    public void setDataLength(long dataLength) {
        this.dataLength = dataLength;
    }

    public Date getLastLoaded() {
        return lastLoaded;
    }

    public void setLastLoaded(Date lastLoaded) {
        this.lastLoaded = lastLoaded;
    }

    public String getLoadedFrom() {
        return loadedFrom;
    }

    public void setLoadedFrom(String loadedFrom) {
        this.loadedFrom = loadedFrom;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        // Passing this as a ConfigurationEntity lets Java pick the visitor's overload for this
        // type at compile time, which is the second step of a double dispatch.
        visitor.delete(this);
    }
}
