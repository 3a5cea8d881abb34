package com.bridabex.subtemp.services.scheduled.requestbody.notifications.event;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

/**
 * An event the app reports to the server (a corrective action that becomes due, a timer), kept
 * with the scheduled call that sends it until the server has it. eventData is the report's detail
 * (not stored; eventDataString keeps it as JSON where it is needed again). Only the exposed fields
 * are sent.
 */
public class Event extends RealmObject {

    @PrimaryKey @Expose private String id;
    private long scheduledCallId;
    @Expose private String eventType;
    @Expose private String localKey;
    @Expose private String serverKey;
    @Expose private String date;
    @Expose private String storeNumber;
    private String eventDataString;
    private boolean didUpdateServer;
    private long lastUpdatedTimeStamp;
    @Ignore @Expose private Object eventData;

    public String getId() {
        return id;
    }

    public long getScheduledCallId() {
        return scheduledCallId;
    }

    public void setScheduledCallId(long scheduledCallId) {
        this.scheduledCallId = scheduledCallId;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getLocalKey() {
        return localKey;
    }

    public void setLocalKey(String localKey) {
        this.localKey = localKey;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStoreNumber() {
        return storeNumber;
    }

    public void setStoreNumber(String storeNumber) {
        this.storeNumber = storeNumber;
    }

    public String getEventDataString() {
        return eventDataString;
    }

    public void setEventDataString(String eventDataString) {
        this.eventDataString = eventDataString;
    }

    public Object getEventData() {
        return eventData;
    }

    public void setEventData(Object eventData) {
        this.eventData = eventData;
    }

    public boolean isDidUpdateServer() {
        return didUpdateServer;
    }

    /**
     * Whether the server has the event, and when that was last set.
     */
    public void setDidUpdateServer(boolean didUpdateServer, long timeStamp) {
        this.didUpdateServer = didUpdateServer;
        this.lastUpdatedTimeStamp = timeStamp;
    }
}
