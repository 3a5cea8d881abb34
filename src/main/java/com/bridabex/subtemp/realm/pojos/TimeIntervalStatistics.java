/*
 * Holds the counters for one interval of a day log as a Realm record keyed by a String id. It is
 * tied to the day log only through its dayLogId string. Three counters are primitive ints that
 * read 0 until set. The rest are boxed Integers that can hold null, which is distinct from a count
 * of 0. Each member is a plain accessor, with no derived totals or checks between counters.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.util.Date;

/**
 * Counters of one time interval of a remote day log.
 */
public class TimeIntervalStatistics extends RealmObject {
    @PrimaryKey @Required private String id;
    /**
     * A plain id string, not a link; no check ties it to an existing day log.
     */
    @Required private String dayLogId;
    private boolean dailyStatistics;
    /**
     * Boxed, so it can be null, unlike the int order on TimeInterval.
     */
    private Integer timeIntervalOrder;
    private Date startedDate;
    /**
     * Nothing keeps measuredItems at or below totalItems, or inRangeItems at or below
     * measuredItems; the values are stored as given.
     */
    private int totalItems;
    private int measuredItems;
    private int inRangeItems;
    @Required private String userName;
    /**
     * From here on every counter is a nullable Integer. A caller that unboxes one into an int gets
     * a NullPointerException when it was never set.
     */
    private Integer requiredTasks;
    private Integer completedTasks;
    private Integer manualMeasuredItems;
    private Integer totalRequiredMeasurements;
    private Integer inRangeRequiredMeasurements;
    /**
     * allCompletedTasks and completedTasks are separate columns; neither is computed from the
     * other or from missedTasks.
     */
    private Integer allCompletedTasks;
    private Integer missedTasks;
    private Integer missedRequiredTasks;
    /**
     * completedRequiredMeasurements, inRangeRequiredMeasurements and totalRequiredMeasurements are
     * independent; no relation between them is checked here.
     */
    private Integer completedRequiredMeasurements;
    private Integer completedMeasurements;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDayLogId() {
        return dayLogId;
    }

    public void setDayLogId(String dayLogId) {
        this.dayLogId = dayLogId;
    }

    public boolean isDailyStatistics() {
        return dailyStatistics;
    }

    /**
     * Same field as isDailyStatistics; both accessors must keep returning one value.
     */
    public boolean getDailyStatistics() {
        return dailyStatistics;
    }

    public void setDailyStatistics(boolean dailyStatistics) {
        this.dailyStatistics = dailyStatistics;
    }

    public Integer getTimeIntervalOrder() {
        return timeIntervalOrder;
    }

    public void setTimeIntervalOrder(Integer timeIntervalOrder) {
        this.timeIntervalOrder = timeIntervalOrder;
    }

    public Date getStartedDate() {
        return startedDate;
    }

    public void setStartedDate(Date startedDate) {
        this.startedDate = startedDate;
    }

    public int getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(int totalItems) {
        this.totalItems = totalItems;
    }

    public int getMeasuredItems() {
        return measuredItems;
    }

    public void setMeasuredItems(int measuredItems) {
        this.measuredItems = measuredItems;
    }

    public int getInRangeItems() {
        return inRangeItems;
    }

    public void setInRangeItems(int inRangeItems) {
        this.inRangeItems = inRangeItems;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getRequiredTasks() {
        return requiredTasks;
    }

    public void setRequiredTasks(Integer requiredTasks) {
        this.requiredTasks = requiredTasks;
    }

    public Integer getCompletedTasks() {
        return completedTasks;
    }

    public void setCompletedTasks(Integer completedTasks) {
        this.completedTasks = completedTasks;
    }

    public Integer getManualMeasuredItems() {
        return manualMeasuredItems;
    }

    public void setManualMeasuredItems(Integer manualMeasuredItems) {
        this.manualMeasuredItems = manualMeasuredItems;
    }

    public Integer getTotalRequiredMeasurements() {
        return totalRequiredMeasurements;
    }

    public void setTotalRequiredMeasurements(Integer totalRequiredMeasurements) {
        this.totalRequiredMeasurements = totalRequiredMeasurements;
    }

    public Integer getInRangeRequiredMeasurements() {
        return inRangeRequiredMeasurements;
    }

    public void setInRangeRequiredMeasurements(Integer inRangeRequiredMeasurements) {
        this.inRangeRequiredMeasurements = inRangeRequiredMeasurements;
    }

    public Integer getAllCompletedTasks() {
        return allCompletedTasks;
    }

    public void setAllCompletedTasks(Integer allCompletedTasks) {
        this.allCompletedTasks = allCompletedTasks;
    }

    public Integer getMissedTasks() {
        return missedTasks;
    }

    public void setMissedTasks(Integer missedTasks) {
        this.missedTasks = missedTasks;
    }

    public Integer getMissedRequiredTasks() {
        return missedRequiredTasks;
    }

    public void setMissedRequiredTasks(Integer missedRequiredTasks) {
        this.missedRequiredTasks = missedRequiredTasks;
    }

    public Integer getCompletedRequiredMeasurements() {
        return completedRequiredMeasurements;
    }

    public void setCompletedRequiredMeasurements(Integer completedRequiredMeasurements) {
        this.completedRequiredMeasurements = completedRequiredMeasurements;
    }

    public Integer getCompletedMeasurements() {
        return completedMeasurements;
    }

    public void setCompletedMeasurements(Integer completedMeasurements) {
        this.completedMeasurements = completedMeasurements;
    }
}
