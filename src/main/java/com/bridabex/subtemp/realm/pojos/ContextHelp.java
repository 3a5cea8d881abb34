/*
 * Realm-stored context help entry with an integer primary key, all of whose fields are marked
 * @Expose for Gson. Identity rests on the id alone: equals and hashCode use it, and setId falls
 * back to random ids when Realm rejects the requested one as a duplicate key. Deletion is handed
 * to the visitor.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.UUID;

public class ContextHelp extends RealmObject implements DeleteRules {

    @PrimaryKey @Expose private int id;
    @Expose private String type;
    @Expose private String link;
    @Expose private String key;
    @Expose private String prompt;
    @Expose private int displayCount;

    @Override
    public void delete(DeleteRulesVisitor deleteRulesVisitor) {
        deleteRulesVisitor.delete(this);
    }

    /**
     * Realm needs a public no-argument constructor; fields keep Java defaults, so id starts at 0.
     */
    public ContextHelp() {

    }

    /**
     * Two ContextHelp objects are equal whenever their ids match, whatever their other fields; any
     * other object falls back to RealmObject's equals.
     */
    @Override
    public boolean equals(Object object)
    {
        if (object != null && object instanceof ContextHelp) {
            return ((ContextHelp)object).getId() == this.getId();
        }

        return super.equals(object);
    }

    /**
     * Uses the id directly, so equal objects always share a hash.
     */
    @Override
    public int hashCode()
    {
        return getId();
    }

    public int getId() {
        return id;
    }
    /**
     * If storing the id throws RealmPrimaryKeyConstraintException, up to PRIMARY_KEY_ATTEMPTS
     * random ids are tried; when all of them fail the exception is swallowed and the method
     * returns normally.
     */
    public void setId(int id) {
        int attempts = 0;
        boolean succeed = false;

        try {
            this.id = id;
        } catch (RealmPrimaryKeyConstraintException e) {
            // Retry with random keys until one is accepted or the attempts run out
            while (!succeed && attempts < RealmService.PRIMARY_KEY_ATTEMPTS) {
                succeed = false;
                try {
                    // A UUID string's hashCode can be any int, negative values included.
                    this.id = UUID.randomUUID().toString().hashCode();
                    succeed = true;
                } catch (RealmPrimaryKeyConstraintException e1) {
                    attempts++;
                }
            }
        }
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public int getDisplayCount() {
        return displayCount;
    }

    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }
}
