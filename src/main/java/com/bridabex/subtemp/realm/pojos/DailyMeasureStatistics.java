/*
 * Stores, as a Realm object, the counters for one remote day log: measurements taken and in range,
 * items measured, and required, completed and missed tasks. It refers to the log by the dayLogId
 * string, not by an object link, and does no arithmetic of its own. Every counter is a nullable
 * Integer that is set and read unchanged.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

/**
 * Counters of a whole remote day log.
 */
public class DailyMeasureStatistics extends RealmObject {
    @PrimaryKey @Required private String id;
    /**
     * A plain string key, not a link, so Realm does not require a stored day log to exist for it,
     * and nothing here checks that one does.
     */
    @Required private String dayLogId;
    /**
     * Primitive flag, false unless set; isDailyStatistics and getDailyStatistics both read it.
     */
    private boolean dailyStatistics;
    /**
     * Boxed so that null can mark a missing counter, distinct from 0. Code that unboxes it, as in
     * int n = getTotalMeasurements(), throws NullPointerException when it is null.
     */
    private Integer totalMeasurements;
    /**
     * No relation between counters is enforced: an in-range count above totalMeasurements is
     * stored as given.
     */
    private Integer inRangeMeasurements;
    private Integer measuredItems;
    private Integer totalItems;
    private Integer requiredTasks;
    private Integer completedTasks;
    private Integer totalRequiredMeasurements;
    private Integer manualMeasurements;
    private Integer inRangeRequiredMeasurements;
    /**
     * Stands beside completedTasks, and nothing here enforces any relation between the two.
     */
    private Integer allCompletedTasks;
    /**
     * Independent of completedTasks and requiredTasks; nothing here derives one from another.
     */
    private Integer missedTasks;
    private Integer missedRequiredTasks;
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

    public boolean getDailyStatistics() {
        return dailyStatistics;
    }

    public void setDailyStatistics(boolean dailyStatistics) {
        this.dailyStatistics = dailyStatistics;
    }

    public Integer getTotalMeasurements() {
        return totalMeasurements;
    }

    public void setTotalMeasurements(Integer totalMeasurements) {
        this.totalMeasurements = totalMeasurements;
    }

    public Integer getInRangeMeasurements() {
        return inRangeMeasurements;
    }

    public void setInRangeMeasurements(Integer inRangeMeasurements) {
        this.inRangeMeasurements = inRangeMeasurements;
    }

    public Integer getMeasuredItems() {
        return measuredItems;
    }

    public void setMeasuredItems(Integer measuredItems) {
        this.measuredItems = measuredItems;
    }

    public Integer getTotalItems() {
        return totalItems;
    }

    public void setTotalItems(Integer totalItems) {
        this.totalItems = totalItems;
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

    public Integer getTotalRequiredMeasurements() {
        return totalRequiredMeasurements;
    }

    public void setTotalRequiredMeasurements(Integer totalRequiredMeasurements) {
        this.totalRequiredMeasurements = totalRequiredMeasurements;
    }

    public Integer getManualMeasurements() {
        return manualMeasurements;
    }

    public void setManualMeasurements(Integer manualMeasurements) {
        this.manualMeasurements = manualMeasurements;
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

    /**
     * Returns the stored value, which may be null, with no fallback to zero.
     */
    public Integer getCompletedMeasurements() {
        return completedMeasurements;
    }

    public void setCompletedMeasurements(Integer completedMeasurements) {
        this.completedMeasurements = completedMeasurements;
    }
}
