/*
 * A Realm-stored message whose identity is the integer pkId: equals and hashCode both use it
 * alone, so two copies with the same pkId are equal even if their other fields differ. Fields
 * marked @Expose take part in Gson serialization. Deletion goes through a DeleteRulesVisitor,
 * which receives this object by its concrete type. Setting pkId falls back to random ids when
 * Realm rejects the value as a primary key clash.
 */
package com.bridabex.subtemp.realm.pojos;

import com.google.gson.annotations.Expose;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.UUID;

public class Message extends RealmObject implements DeleteRules {

    /**
     * Primary key and sole basis of equals and hashCode.
     */
    @Expose
    @PrimaryKey
    private int pkId;
    @Expose
    private int messageId;
    @Required
    @Expose
    private String key;
    @Required
    @Expose
    private String details;
    @Expose
    private String title;
    @Expose
    private String action;
    @Expose
    private int usesHtml;
    @Required
    @Expose
    private String storeNumber;
    @Required
    @Expose
    private String dateReceived;
    @Expose
    private String dateRead;
    @Expose
    private String sender;
    @Expose
    private String payLoadData;
    @Expose
    private String flags;
    @Expose
    private int importance;
    @Expose
    private int isTest;
    @Expose
    private String source;

    public Message() {
        super();
    }

    /**
     * Double dispatch: calls the visitor's overload for Message, so the visitor decides how a
     * message is removed.
     */
    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    @Override
    public boolean equals(Object o) {
        // Another Message is equal when pkId matches; any other object falls back to RealmObject's
        // equals.
        if(o != null && o instanceof Message) {
            return ((Message) o).getPkId() == this.getPkId();
        }
        else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Uses pkId directly, so it stays consistent with equals.
        return getPkId();
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFlags() {
        return flags;
    }

    public void setFlags(String flags) {
        this.flags = flags;
    }

    public int getImportance() {
        return importance;
    }

    public void setImportance(int importance) {
        this.importance = importance;
    }

    public int getIsTest() {
        return isTest;
    }

    public void setIsTest(int isTest) {
        this.isTest = isTest;
    }

    public int getPkId() {
        return pkId;
    }

    // On a primary key clash, retries with random ids up to a fixed number of attempts
    private void setPkId(int pkId) {
        // If assigning the given id throws RealmPrimaryKeyConstraintException, the loop tries
        // random ids until one is accepted or RealmService.PRIMARY_KEY_ATTEMPTS failures pass. If
        // every attempt fails, pkId keeps its previous value and no exception reaches the caller.
        boolean isSet = false;
        int attempts = 0;
        try {
            this.pkId = pkId;
            // we are all good
        } catch (RealmPrimaryKeyConstraintException pRealmPrimaryKeyConstraintException) {
            while(!isSet && attempts < RealmService.PRIMARY_KEY_ATTEMPTS) {
                isSet = false;
                try {
                    // The hash of a random UUID string can be any int, negative ones included;
                    // distinct UUIDs can share a hash, so a clash is still possible.
                    this.pkId = UUID.randomUUID().toString().hashCode();
                    isSet = true;
                } catch (RealmPrimaryKeyConstraintException pX2) {
                    attempts++;
                }
            }
        }
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * Kept apart from pkId; equality ignores it.
     */
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getUsesHtml() {
        return usesHtml;
    }

    public void setUsesHtml(int usesHtml) {
        this.usesHtml = usesHtml;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getDateReceived() {
        return dateReceived;
    }
    public void setDateReceived(String dateReceived) {
        this.dateReceived = dateReceived;
    }
    public String getDateRead() {
        return dateRead;
    }
    public void setDateRead(String dateRead) {
        this.dateRead = dateRead;
    }
    public String getSender() {
        return sender;
    }
    public void setSender(String sender) {
        this.sender = sender;
    }
    public String getPayLoadData() {
        return payLoadData;
    }
    public void setPayLoadData(String payLoadData) {
        this.payLoadData = payLoadData;
    }
}
