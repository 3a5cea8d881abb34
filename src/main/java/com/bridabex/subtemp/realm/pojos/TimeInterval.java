/*
 * Holds one interval of a day schedule as a Realm record keyed by uuid. It carries its schedule's
 * uuid, an enabled flag, key, title, start and end times, a first notification time and an order.
 * Every member is a plain accessor.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * A time interval of a day (times on 2000-01-01) in which products are measured.
 */
public class TimeInterval extends RealmObject {
    @PrimaryKey private String uuid;
    /**
     * Refers to the schedule by uuid only. TimeSchedule also lists its intervals, and the two
     * links are set separately.
     */
    private String timeScheduleUuid;
    private boolean enabled;
    private String key;
    private String title;
    private Date startTime;
    private Date endTime;
    /**
     * Text, unlike startTime and endTime, which are Dates.
     */
    private String firstNotificationTime;
    /**
     * Defaults to 0; nothing here keeps order values unique within a schedule.
     */
    private int order;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getTimeScheduleUuid() {
        return timeScheduleUuid;
    }

    public void setTimeScheduleUuid(String timeScheduleUuid) {
        this.timeScheduleUuid = timeScheduleUuid;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    /** The name the interval is shown under: its title (the stored timeAlias column was dropped at schema 66). */
    public String getTimeAlias() {
        return title;
    }

    /**
     * Also changes what getTimeAlias returns, since both read title.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getFirstNotificationTime() {
        return firstNotificationTime;
    }

    public void setFirstNotificationTime(String firstNotificationTime) {
        this.firstNotificationTime = firstNotificationTime;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
