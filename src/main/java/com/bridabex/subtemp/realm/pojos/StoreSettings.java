/*
 * Holds one store's settings as a Realm record keyed by an int id. It covers image recognition
 * options and threshold, temperature frequency and sample size, measurement mode, task flags, a
 * modified flag, three last-modified dates and two blocks of saved settings text. Each member is a
 * plain accessor that stores what it is given, with no range check or derived value. The store
 * link here and the store's own storeSettings link are two separate fields that callers set on
 * their own.
 */
package com.bridabex.subtemp.realm.pojos;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

/**
 * The settings of one store, as saved to and restored from the server.
 */
public class StoreSettings extends RealmObject {
    @PrimaryKey private int id;
    /**
     * Back-link to the owning Store. setStore does not set the store's storeSettings, so each side
     * needs its own setter call to keep the two consistent.
     */
    private Store store;
    private String locationsAllowedFlags;
    /**
     * A float that defaults to 0. No range is enforced, so any float the setter receives,
     * negatives included, is kept.
     */
    private float settingsImageRecognitionAccuracyThreshold;
    private boolean settingsImageRecognition;
    private boolean offlineRecognitionEnabled;
    /**
     * Both ints default to 0, and the setters accept zero or negative values unchanged.
     */
    private int settingsTemperatureFrequency;
    private int settingsTemperatureSampleSize;
    /**
     * The mode is held as free text; nothing here checks it against a set of known modes.
     */
    private String settingsMeasurementMode;
    private boolean correctiveActionsCanBeTakenLater;
    private boolean automaticallyPromptForNextTask;
    /**
     * Changes only through setModified. Changing any other setting leaves this flag as it was, and
     * no date field is stamped either.
     */
    private boolean modified;
    /**
     * Three independent dates: lastModifiedDate is not computed from the other two, so each must
     * be set on its own.
     */
    private Date subtempLastModifiedDate;
    private Date subVentoryLastModifiedDate;
    private Date lastModifiedDate;
    /**
     * Saved settings are kept as opaque strings. They are stored and returned without parsing, and
     * may be null.
     */
    private String subtempSavedSettingsData;
    private String subVentorySavedSettingsData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Store getStore() {
        return store;
    }

    public void setStore(Store store) {
        this.store = store;
    }

    public String getLocationsAllowedFlags() {
        return locationsAllowedFlags;
    }

    public void setLocationsAllowedFlags(String locationsAllowedFlags) {
        this.locationsAllowedFlags = locationsAllowedFlags;
    }

    public float getSettingsImageRecognitionAccuracyThreshold() {
        return settingsImageRecognitionAccuracyThreshold;
    }

    public void setSettingsImageRecognitionAccuracyThreshold(float settingsImageRecognitionAccuracyThreshold) {
        this.settingsImageRecognitionAccuracyThreshold = settingsImageRecognitionAccuracyThreshold;
    }

    public boolean isSettingsImageRecognition() {
        return settingsImageRecognition;
    }

    public boolean getSettingsImageRecognition() {
        return settingsImageRecognition;
    }

    public void setSettingsImageRecognition(boolean settingsImageRecognition) {
        this.settingsImageRecognition = settingsImageRecognition;
    }

    public boolean isOfflineRecognitionEnabled() {
        return offlineRecognitionEnabled;
    }

    public boolean getOfflineRecognitionEnabled() {
        return offlineRecognitionEnabled;
    }

    public void setOfflineRecognitionEnabled(boolean offlineRecognitionEnabled) {
        this.offlineRecognitionEnabled = offlineRecognitionEnabled;
    }

    public int getSettingsTemperatureFrequency() {
        return settingsTemperatureFrequency;
    }

    public void setSettingsTemperatureFrequency(int settingsTemperatureFrequency) {
        this.settingsTemperatureFrequency = settingsTemperatureFrequency;
    }

    public int getSettingsTemperatureSampleSize() {
        return settingsTemperatureSampleSize;
    }

    public void setSettingsTemperatureSampleSize(int settingsTemperatureSampleSize) {
        this.settingsTemperatureSampleSize = settingsTemperatureSampleSize;
    }

    public String getSettingsMeasurementMode() {
        return settingsMeasurementMode;
    }

    public void setSettingsMeasurementMode(String settingsMeasurementMode) {
        this.settingsMeasurementMode = settingsMeasurementMode;
    }

    public boolean isCorrectiveActionsCanBeTakenLater() {
        return correctiveActionsCanBeTakenLater;
    }

    public boolean getCorrectiveActionsCanBeTakenLater() {
        return correctiveActionsCanBeTakenLater;
    }

    public void setCorrectiveActionsCanBeTakenLater(boolean correctiveActionsCanBeTakenLater) {
        this.correctiveActionsCanBeTakenLater = correctiveActionsCanBeTakenLater;
    }

    public boolean isAutomaticallyPromptForNextTask() {
        return automaticallyPromptForNextTask;
    }

    public boolean getAutomaticallyPromptForNextTask() {
        return automaticallyPromptForNextTask;
    }

    public void setAutomaticallyPromptForNextTask(boolean automaticallyPromptForNextTask) {
        this.automaticallyPromptForNextTask = automaticallyPromptForNextTask;
    }

    public boolean isModified() {
        return modified;
    }

    /**
     * Same field as isModified; the is- and get- pairs in this class must keep returning one
     * value.
     */
    public boolean getModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public Date getSubtempLastModifiedDate() {
        return subtempLastModifiedDate;
    }

    public void setSubtempLastModifiedDate(Date subtempLastModifiedDate) {
        this.subtempLastModifiedDate = subtempLastModifiedDate;
    }

    public Date getSubVentoryLastModifiedDate() {
        return subVentoryLastModifiedDate;
    }

    public void setSubVentoryLastModifiedDate(Date subVentoryLastModifiedDate) {
        this.subVentoryLastModifiedDate = subVentoryLastModifiedDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(Date lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getSubtempSavedSettingsData() {
        return subtempSavedSettingsData;
    }

    public void setSubtempSavedSettingsData(String subtempSavedSettingsData) {
        this.subtempSavedSettingsData = subtempSavedSettingsData;
    }

    public String getSubVentorySavedSettingsData() {
        return subVentorySavedSettingsData;
    }

    public void setSubVentorySavedSettingsData(String subVentorySavedSettingsData) {
        this.subVentorySavedSettingsData = subVentorySavedSettingsData;
    }
}
