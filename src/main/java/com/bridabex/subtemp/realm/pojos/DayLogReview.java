/*
 * Realm record of a user's review of a day log, keyed by id and tied to the day log by its id
 * string. Besides visitor-driven deletion, it implements LastModifiedDateTrigger: callers invoke
 * updateTimestamp to stamp lastUpdatedDate. Setting doNotTrackUpdates to true first makes those
 * calls leave the stored date unchanged.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.sync.LastModifiedDateTrigger;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * A user's review of a day log.
 */
public class DayLogReview extends RealmObject implements DeleteRules, LastModifiedDateTrigger {
    @PrimaryKey @Required private String id;
    /**
     * The required strings default to empty, so a newly constructed review never holds null in
     * them.
     */
    @Required private String userName = "";
    @Required private String userKey = "";
    @Required private String dayLogId = "";
    @Required private Date lastUpdatedDate = new Date();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getDayLogId() {
        return dayLogId;
    }

    public void setDayLogId(String dayLogId) {
        this.dayLogId = dayLogId;
    }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public void setLastUpdatedDate(Date lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    @Ignore
    private boolean doNotTrackUpdates;

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    @Override
    public boolean getDoNotTrackUpdates() {
        return doNotTrackUpdates;
    }

    @Override
    public void setDoNotTrackUpdates(boolean doNotTrackUpdates) {
        this.doNotTrackUpdates = doNotTrackUpdates;
    }

    @Override
    public void updateTimestamp(Date date) {
        // A null date stamps the current time. For example, updateTimestamp(null) with tracking on
        // sets the date to now, while with doNotTrackUpdates true any call does nothing.
        if (!doNotTrackUpdates) lastUpdatedDate = date == null ? new Date() : date;
    }
}
