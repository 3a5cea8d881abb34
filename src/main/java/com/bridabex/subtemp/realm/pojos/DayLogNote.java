/*
 * Realm-stored note text for one day log, tied to it by the day log's id string rather than an
 * object link. Deletion goes through DeleteRulesVisitor: delete hands this object to the visitor,
 * and the visitor's overload for this type decides what removing it involves.
 */
package com.bridabex.subtemp.realm.pojos;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * The note of a day log.
 */
public class DayLogNote extends RealmObject implements DeleteRules {
    @PrimaryKey @Required private String id;
    private String note;
    @Required private String dayLogId;
    @Required private Date lastUpdatedDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }
}
