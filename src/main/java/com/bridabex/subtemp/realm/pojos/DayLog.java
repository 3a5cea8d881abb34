/*
 * Realm record of one day's log for a store, holding its measurement logs, daily entries, reviews
 * and note together with the dates used for remote sync. Content setters and the add methods call
 * updateTimestamp, which moves lastUpdatedDate to now unless the non-persisted doNotTrackUpdates
 * flag is set; sync bookkeeping setters leave it alone. isSynced then compares lastUpdatedDate
 * with lastUploadedDate, and isFetched compares the fetched remote date with the latest remote
 * date. The add methods copy the current id onto the child, so the id should be set before
 * children are added.
 */
package com.bridabex.subtemp.realm.pojos;

import androidx.annotation.Nullable;

import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.sync.LastModifiedDateTrigger;
import com.bridabex.subtemp.utilities.DateHelper;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class DayLog extends RealmObject implements DeleteRules, LastModifiedDateTrigger {
    private static final String TAG = DayLog.class.getSimpleName();

    // region properties
    @PrimaryKey private String id;
    private String remoteFilePath;
    private boolean isRemote;

    private boolean isFetched;
    @Nullable private Date myRemoteLastUploadedDate;
    private Date remoteLastUpdatedDate;
    private Date fetchedRemoteLastUpdatedDate;

    private Date lastUploadedDate;
    private Date lastUpdatedDate;

    private Date day;
    @Nullable private String dayString; //used by getRealDay() in preference to day
    private Store store;
    private TimeSchedule timeSchedule;
    private int TimeIntervalsMask;

    private RealmList<MeasurementLog> measurementLogs;
    private RealmList<MeasurementLogEntry> dailyMeasurementLogEntries;

    @Nullable private DayLogNote dayLogNote;
    private RealmList<DayLogReview> dayLogReviews;
    private int timeZoneOffset;
    private int jsonVersion;
    private boolean cachedMeasurementsCount;

    public String remoteFileHeaderJson;
    private boolean mergeable;
    private Date forceDateToRemove;
    // endregion

    @Ignore
    private boolean doNotTrackUpdates;

    /**
     * The lists start empty so the add methods can append before the object is managed; both flags
     * start false.
     */
    public DayLog() {
        cachedMeasurementsCount = false;
        mergeable = false;
        measurementLogs = new RealmList<MeasurementLog>();
        dailyMeasurementLogEntries = new RealmList<MeasurementLogEntry>();
        dayLogReviews = new RealmList<DayLogReview>();
    }

    private void updateTimestamp() {
        updateTimestamp(null);
    }

    /**
     * A null date means now. While doNotTrackUpdates is true nothing changes, so fields can be
     * written without lastUpdatedDate moving and without isSynced turning false.
     */
    public void updateTimestamp(@Nullable Date date) {
        if(!doNotTrackUpdates) {
            ZYLog.log(TAG + ": updateTimestamp");

            if (date == null)
                lastUpdatedDate = new Date();
            else
                lastUpdatedDate = date;

            // lastUpdatedDate was just assigned above, so getLastUpdatedDate() is not null here.
            ZYLog.log(TAG + ": updateTimestamp " + getLastUpdatedDate().toString());
        }
    }

    @Override
    public boolean getDoNotTrackUpdates() {
        return doNotTrackUpdates;
    }

    @Override
    public void setDoNotTrackUpdates(boolean doNotTrackUpdate) {
        doNotTrackUpdates = doNotTrackUpdate;
    }

    // Delete rule visitor

    @Override
    public void delete(DeleteRulesVisitor deleteRulesVisitor) {
        deleteRulesVisitor.delete(this);
    }

    // GETTERS
    public String getId() {
        return id;
    }
    public String getRemoteFilePath() {
        return remoteFilePath;
    }
    public Date getRemoteLastUpdatedDate() {
        return remoteLastUpdatedDate;
    }
    public int getTimeIntervalsMask() {return TimeIntervalsMask;}
    public Store getStore() {
        return store;
    }
    public TimeSchedule getTimeSchedule() { return this.timeSchedule; }
    public int getTimeZoneOffset() { return timeZoneOffset; }
    public RealmList<MeasurementLog> getMeasurementLogs() {
        return measurementLogs;
    }

    public Date getDay() {
        return day;
    }
    public boolean isRemote() {
        return isRemote;
    }
    public boolean isMergeable() { return mergeable; }

    public boolean getMergeable() { return mergeable; }

    public Date getLastUpdatedDate() {
        return lastUpdatedDate;
    }
    public boolean getCachedMeasurementsCount() {
        return cachedMeasurementsCount;
    }
    public int getJsonVersion() {
        return jsonVersion;
    }
    @Nullable public Date getMyRemoteLastUploadedDate() {
        return myRemoteLastUploadedDate;
    }

    public Date getLastUploadedDate() { return lastUploadedDate; }
    public Date getForceDateToRemove() {
        return forceDateToRemove;
    }

    @Nullable public DayLogNote getDayLogNote() {
        return dayLogNote;
    }
    public RealmList<DayLogReview> getDayLogReviews() {
        return dayLogReviews;
    }

    public RealmList<MeasurementLogEntry> getDailyMeasurementLogEntries() {
        return dailyMeasurementLogEntries;
    }

    // SETTERS
    public void setId(String id) {
        this.id = id;
        updateTimestamp();
    }
    /**
     * This setter and the next two record sync state and leave lastUpdatedDate unchanged.
     */
    public void setRemoteFilePath(String remoteFilePath) {
        this.remoteFilePath = remoteFilePath;
    }
    public void setRemoteFileHeaderJson(String remoteFileHeaderJson) {
        this.remoteFileHeaderJson = remoteFileHeaderJson;
    }
    public void setRemoteLastUpdatedDate(Date remoteLastUpdatedDate) {
        this.remoteLastUpdatedDate = remoteLastUpdatedDate;
    }
    public void setTimeIntervalsMask(int timeIntervalsMask) {
        this.TimeIntervalsMask = timeIntervalsMask;
        ZYLog.log("rmh: " + TimeIntervalsMask + "@" + timeIntervalsMask);
        updateTimestamp();
    }
    public void setTimeZoneOffset(int timeZoneOffset) {
        this.timeZoneOffset = timeZoneOffset;
        updateTimestamp();
    }
    public void setStore(Store store) {
        this.store = store;
        updateTimestamp();
    }
    public void setTimeSchedule(TimeSchedule timeSchedule) {
        this.timeSchedule = timeSchedule;
        updateTimestamp();
    }
    public void setDay(Date date) {
        this.day = date;
        updateTimestamp();
    }
    /**
     * From here through setJsonVersion the setters hold sync or cache state and do not call
     * updateTimestamp.
     */
    public void setRemote(boolean remote) {
        isRemote = remote;
    }
    public void setMergeable(boolean mergeable) {
        this.mergeable = mergeable;
    }

    public void setFetchedRemoteLastUpdatedDate(Date fetchedRemoteLastUpdatedDate) {
        this.fetchedRemoteLastUpdatedDate = fetchedRemoteLastUpdatedDate;
    }

    public void setLastUploadedDate(Date lastUploadedDate) {
        this.lastUploadedDate = lastUploadedDate;
    }

    public void setForceDateToRemove(Date forceDateToRemove) {
        this.forceDateToRemove = forceDateToRemove;
    }

    public void setMyRemoteLastUploadedDate(@Nullable Date myRemoteLastUploadedDate) {
        this.myRemoteLastUploadedDate = myRemoteLastUploadedDate;
    }
    public void setCachedMeasurementsCount(boolean value) {
        this.cachedMeasurementsCount = value;
    }
    public void setJsonVersion(int jsonVersion) {
        this.jsonVersion = jsonVersion;
    }

    public void addMeasurementLog(MeasurementLog measurementLog) {
        this.measurementLogs.add(measurementLog);
        // The child keeps the id current at this moment; a later setId does not reach children
        // already added.
        measurementLog.setDayLogId(this.id);
        updateTimestamp();
    }

    /**
     * Unlike the other add methods, the entry is given no dayLogId.
     */
    public void addDailyMeasurementLogEntry(MeasurementLogEntry measurementLogEntry) {
        this.dailyMeasurementLogEntries.add(measurementLogEntry);
        updateTimestamp();
    }

    public void addDayLogReview(DayLogReview dayLogReview) {
        this.dayLogReviews.add(dayLogReview);
        dayLogReview.setDayLogId(this.id);
        updateTimestamp();
    }

    /**
     * Clearing the note with null also counts as an update.
     */
    public void setDayLogNote(@Nullable DayLogNote dayLogNote) {
        this.dayLogNote = dayLogNote;
        updateTimestamp();
    }

    public void setDayString(@Nullable String dayString) {
        this.dayString = dayString;
    }

    /**
     * Prefers dayString when it is set and DateHelper parses it; an empty string or a null parse
     * result falls back to day.
     */
    public Date getRealDay() {
        if(this.dayString != null && !this.dayString.isEmpty()) {
            Date dayFromDayString = DateHelper.getDayFromDate(dayString);
            if(dayFromDayString != null) return dayFromDayString;
        }
        return getDay();
    }

    /**
     * Only a local log whose day is the current day, per DateHelper.compareTwoDays returning 0, is
     * editable; this reads day, not getRealDay.
     */
    public boolean isEditable() {
        Date now = new Date();
        return (!isRemote()) && (DateHelper.compareTwoDays(now, getDay()) == 0);
    }

    public boolean wasFetchedAtLeastOnce() {
        return this.fetchedRemoteLastUpdatedDate != null;
    }

    /**
     * True only when the last fetched remote date equals the current remote date; e.g. fetched
     * 10:00 and remote 10:05 gives false because the remote date moved on after the fetch.
     */
    public boolean isFetched() {
        return wasFetchedAtLeastOnce() && this.fetchedRemoteLastUpdatedDate.equals(this.remoteLastUpdatedDate);
    }


    /**
     * Remote logs always count as synced. A local log is synced only when lastUploadedDate is
     * strictly after lastUpdatedDate: uploaded 10:00 and updated 10:00 gives false, uploaded 10:01
     * gives true.
     */
    public boolean isSynced() {
        if (isRemote())
            return true;
        if (this.lastUploadedDate == null || !this.lastUploadedDate.after(this.lastUpdatedDate)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns a new result ordered by timeInterval.order, highest first; the stored list keeps its
     * own order.
     */
    public RealmResults<MeasurementLog> getSortedMeasurementLogs() {
        return(measurementLogs.sort("timeInterval.order", Sort.DESCENDING));
    }

}
