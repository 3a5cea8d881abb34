/*
 * Persists one measurement log as a Realm object: an id, an owner username, a list of measurement
 * log entries, a time interval, creation and last-updated dates, and two cached counters. All
 * persisted fields are read and written through realmGet$/realmSet$ accessors from the proxy
 * interface, so a managed Realm proxy can override them. Most setters call updateTimestamp. It
 * stamps lastUpdatedDate and then forwards the same date argument to the DayLog found by dayLogId,
 * so an edit here also refreshes the parent day log. Setting doNotTrackUpdates first suppresses
 * both the stamping and the forwarding.
 */
package com.bridabex.subtemp.realm.pojos;

import androidx.annotation.Nullable;

import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.interfaces.DeleteRules;
import com.bridabex.subtemp.realm.interfaces.DeleteRulesVisitor;
import com.bridabex.subtemp.sync.LastModifiedDateTrigger;
import com.bridabex.subtemp.utilities.ZYLog;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.RealmResults;
import io.realm.annotations.LinkingObjects;
import io.realm.com_bridabex_subtemp_realm_pojos_MeasurementLogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

public class MeasurementLog extends RealmObject implements
        DeleteRules,
        LastModifiedDateTrigger,
        com_bridabex_subtemp_realm_pojos_MeasurementLogRealmProxyInterface {
    private static final String TAG = MeasurementLog.class.getSimpleName(); // $NON-NLS-1$

    @PrimaryKey private String id;

    private String username;

    private String dayLogId;

    /**
     * Back-references filled by Realm from every DayLog whose measurementLogs list holds this log;
     * getDayLog does not use them and resolves the stored dayLogId instead.
     */
    @LinkingObjects("measurementLogs") private RealmResults<DayLog> dayLogs;

    private RealmList<MeasurementLogEntry> measurementLogEntries;
    private TimeInterval timeInterval;
    @Nullable
    private Date createdDate;
    private Date lastUpdatedDate;
    /**
     * Cached totals: the value -1, set by the constructor, makes measurementsCount and
     * outOfRangeCount recount from the entries instead of returning the stored number.
     */
    private int numberOfMeasurements;
    private int numberOfOutOfRange;

    /**
     * Kept as a plain field outside the realmGet$/realmSet$ accessors; while true, updateTimestamp
     * does nothing at all.
     */
    private boolean doNotTrackUpdates;

    /**
     * Injects the Realm object context when running as a managed proxy, before any realmSet$ call,
     * then marks both counters as not cached with -1.
     */
    public MeasurementLog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$dayLogs(null);
        realmSet$numberOfMeasurements(-1);
        realmSet$numberOfOutOfRange(-1);
    }

    private void updateTimestamp() {
        // Passing null makes updateTimestamp use the current time.
        updateTimestamp(null);
    }

    /**
     * Appends to the live entry list, so that list must be non-null, then stamps this log and its
     * day log.
     */
    public void addMeasurementLogEntry(MeasurementLogEntry entry) {
        realmGet$measurementLogEntries().add(entry);
        updateTimestamp();
    }

    @Override
    public void delete(DeleteRulesVisitor visitor) {
        visitor.delete(this);
    }

    @Nullable
    public Date getCreatedDate() {
        return realmGet$createdDate();
    }

    /**
     * Resolves the day log by primary key on every call; returns null when no dayLogId is stored.
     */
    public DayLog getDayLog() {
        return realmGet$dayLogId() == null ? null :
                RealmService.getInstance().findNoCopy("id", realmGet$dayLogId(), DayLog.class);
    }

    public String getDayLogId() {
        return realmGet$dayLogId();
    }

    public String getId() {
        return realmGet$id();
    }

    public Date getLastUpdatedDate() {
        return realmGet$lastUpdatedDate();
    }

    public RealmList<MeasurementLogEntry> getMeasurementLogEntries() {
        return realmGet$measurementLogEntries();
    }

    public TimeInterval getTimeInterval() {
        return realmGet$timeInterval();
    }

    public String getUsername() {
        return realmGet$username();
    }

    /**
     * With the cache at -1, sums the session counts of every entry, e.g. entries with 2 and 3
     * sessions give 5. Any other stored value, including 0, is returned as is.
     */
    public int measurementsCount() {
        if (realmGet$numberOfMeasurements() == -1) {
            int total = 0;
            for (MeasurementLogEntry mle : (RealmList<MeasurementLogEntry>) realmGet$measurementLogEntries()) {
                total += mle.getMeasurementSessions().size();
            }
            return total;
        } else {
            return realmGet$numberOfMeasurements();
        }
    }

    /**
     * With the cache at -1, counts the entries whose latest session exists, has at least one
     * action and is not in range. An entry with no sessions, or whose latest session has no
     * actions, is never counted, and earlier sessions of an entry are ignored.
     */
    public int outOfRangeCount() {
        if (realmGet$numberOfOutOfRange() == -1) {
            int outRange = 0;
            for (MeasurementLogEntry mle : (RealmList<MeasurementLogEntry>) realmGet$measurementLogEntries()) {
                MeasurementSession lastSession = mle.getLatestMeasurementSession();
                if (lastSession != null && lastSession.getActions().size() > 0) {
                    if (!lastSession.isInRange()) {
                        ++outRange;
                    }
                }
            }
            return outRange;
        } else {
            return realmGet$numberOfOutOfRange();
        }
    }

    public void setCreatedDate(Date createdDate) {
        realmSet$createdDate(createdDate);
        updateTimestamp();
    }

    public void setDayLogId(String dayLogId) {
        realmSet$dayLogId(dayLogId);
        updateTimestamp();
    }

    @Override
    public boolean getDoNotTrackUpdates() {
        return doNotTrackUpdates;
    }

    @Override
    public void setDoNotTrackUpdates(boolean doNotTrackUpdates) {
        this.doNotTrackUpdates = doNotTrackUpdates;
    }

    public void setId(String id) {
        realmSet$id(id);
        updateTimestamp();
    }

    /**
     * Unlike most setters, this does not call updateTimestamp, so the given date is kept and the
     * day log is not touched.
     */
    public void setLastUpdatedDate(Date lastUpdatedDate) {
        realmSet$lastUpdatedDate(lastUpdatedDate);
    }

    public void setMeasurementLogEntries(RealmList<MeasurementLogEntry> measurementLogEntries) {
        realmSet$measurementLogEntries(measurementLogEntries);
        updateTimestamp();
    }

    /**
     * Stores the cache without stamping the timestamp; storing -1 makes measurementsCount recount.
     */
    public void setNumberOfMeasurements(int numberOfMeasurements) {
        realmSet$numberOfMeasurements(numberOfMeasurements);
    }

    public void setNumberOfOutOfRange(int numberOfOutOfRange) {
        realmSet$numberOfOutOfRange(numberOfOutOfRange);
    }

    public void setTimeInterval(TimeInterval timeInterval) {
        realmSet$timeInterval(timeInterval);
        updateTimestamp();
    }

    public void setUsername(String username) {
        realmSet$username(username);
        updateTimestamp();
    }

    /**
     * A null date stamps the current time here, but the original null is what is passed on, so the
     * day log takes its own current time. While doNotTrackUpdates is true, neither this log nor
     * the day log changes.
     */
    public void updateTimestamp(@Nullable Date date) {
        if (!doNotTrackUpdates) {
            ZYLog.log(TAG + ": updateTimestamp"); // $NON-NLS-1$
            if (date == null) {
                realmSet$lastUpdatedDate(new Date());
            } else {
                realmSet$lastUpdatedDate(date);
            }
            if (getDayLog() != null) {
                getDayLog().updateTimestamp(date);
            }
        }
    }

    @Override
    public Date realmGet$createdDate() {
        return this.createdDate;
    }

    @Override
    public String realmGet$dayLogId() {
        return this.dayLogId;
    }

    public RealmResults realmGet$dayLogs() {
        return this.dayLogs;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public Date realmGet$lastUpdatedDate() {
        return this.lastUpdatedDate;
    }

    @Override
    public RealmList realmGet$measurementLogEntries() {
        return this.measurementLogEntries;
    }

    @Override
    public int realmGet$numberOfMeasurements() {
        return this.numberOfMeasurements;
    }

    @Override
    public int realmGet$numberOfOutOfRange() {
        return this.numberOfOutOfRange;
    }

    @Override
    public TimeInterval realmGet$timeInterval() {
        return this.timeInterval;
    }

    @Override
    public String realmGet$username() {
        return this.username;
    }

    @Override
    public void realmSet$createdDate(Date value) {
        this.createdDate = value;
    }

    @Override
    public void realmSet$dayLogId(String value) {
        this.dayLogId = value;
    }

    public void realmSet$dayLogs(RealmResults value) {
        this.dayLogs = value;
    }

    @Override
    public void realmSet$id(String value) {
        this.id = value;
    }

    @Override
    public void realmSet$lastUpdatedDate(Date value) {
        this.lastUpdatedDate = value;
    }

    @Override
    public void realmSet$measurementLogEntries(RealmList value) {
        this.measurementLogEntries = value;
    }

    @Override
    public void realmSet$numberOfMeasurements(int value) {
        this.numberOfMeasurements = value;
    }

    @Override
    public void realmSet$numberOfOutOfRange(int value) {
        this.numberOfOutOfRange = value;
    }

    @Override
    public void realmSet$timeInterval(TimeInterval value) {
        this.timeInterval = value;
    }

    @Override
    public void realmSet$username(String value) {
        this.username = value;
    }
}
