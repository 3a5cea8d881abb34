/*
 * Wraps one private SharedPreferences file, taken from the application context, so every instance
 * from getInstance() works on the same stored map. Getters read a key with a default: false, an
 * empty string, null or a fallback enum constant. Most setters write one key per edit and commit
 * it with apply(), which updates the in-memory values at once and saves them to disk in the
 * background. Dates are stored as epoch milliseconds and enums by their constant names. The
 * package-visible getPreferences, getDate and setDate let the Kotlin helpers keep more keys in the
 * same file.
 */
package com.bridabex.subtemp.utilities;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.bridabex.subtemp.SubWayApplication;

import java.util.Date;
import java.util.UUID;

/**
 * The app's stored user settings (sign-in type, rights, last activity, versions...). Every
 * instance reads and writes the same stored values, so a value set through one instance is seen
 * by all others and after a restart.
 */
public class UserDefaultsHelper {
    /**
     * Changing this name points every instance at a new, empty file, so all settings would read as
     * their defaults.
     */
    static final String PREFERENCES_NAME = "user_defaults";

    /**
     * Stored by constant name under "userSignInType". Renaming a constant leaves values stored
     * under the old name unreadable by valueOf.
     */
    public enum SIUserSignInType {
        SIUserSignInTypeNone,
        SIUserSignInTypeAccessCode,
        SIUserSignInTypePartnerId
    }

    private final SharedPreferences preferences;

    private UserDefaultsHelper(Context context) {
        // getSharedPreferences returns the same object for the same name within the process, which
        // is why separate instances see each other's writes.
        preferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /** The stored values through any context of the app (callers may hand a fragment's null one). */
    public static UserDefaultsHelper getInstance(@Nullable Context context) {
        // Each call builds a new wrapper, but all wrappers share the one preferences object, so
        // callers need not keep an instance.
        return new UserDefaultsHelper(context != null ? context : SubWayApplication.getAppContext());
    }

    SharedPreferences getPreferences() {
        return preferences;
    }

    @Nullable
    Date getDate(String key) {
        // contains() tells an absent key apart from a stored 0, which would otherwise read as the
        // epoch date. For example, a stored 1000 gives a Date one second after the epoch.
        return preferences.contains(key) ? new Date(preferences.getLong(key, 0)) : null;
    }

    void setDate(String key, @Nullable Date date) {
        // Removing the key on null is what makes getDate return null again afterwards.
        if (date == null) preferences.edit().remove(key).apply();
        else preferences.edit().putLong(key, date.getTime()).apply();
    }

    private void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    private void setString(String key, @Nullable String value) {
        preferences.edit().putString(key, value).apply();
    }

    // Sign-in

    public SIUserSignInType userSignInType() {
        String name = preferences.getString("userSignInType", null);
        // A missing key means no sign-in. A stored name that matches no constant makes valueOf
        // throw IllegalArgumentException.
        return name == null ? SIUserSignInType.SIUserSignInTypeNone : SIUserSignInType.valueOf(name);
    }

    public void setUserSignInType(Context context, SIUserSignInType type) {
        setString("userSignInType", type.name());
    }

    /** Forgets the sign-in: type, store and rights. */
    public void setSignedOut(Context context) {
        // All six keys go in one edit, so the sign-in type, the store number and the four rights
        // are cleared together. Keys such as userName, latestUsername and appInstanceId stay.
        preferences.edit()
                .remove("userSignInType")
                .remove("storeNumber")
                .remove("canModifyStoreSettings")
                .remove("canUpdateStoreSettings")
                .remove("canModifyAccountSettings")
                .remove("canUpdateAccountSettings")
                .apply();
    }

    public void setStoreNumber(Context context, String storeNumber) {
        setString("storeNumber", storeNumber);
    }

    public boolean demoMode() {
        return preferences.getBoolean("demoMode", false);
    }

    public boolean developerMode(Context context) {
        return preferences.getBoolean("developerMode", false);
    }

    public String userName() {
        return preferences.getString("userName", "");
    }

    public String userEmail() {
        return preferences.getString("userEmail", "");
    }

    public String userPhone() {
        return preferences.getString("userPhone", "");
    }

    public String getLatestUsername() {
        return preferences.getString("latestUsername", "");
    }

    public void setLatestUsername(Context context, String userName) {
        setString("latestUsername", userName);
    }

    /** An id made once per installation. */
    public String appInstanceId() {
        // The id is made on the first call and stored, so later calls and later launches return
        // the same id.
        String id = preferences.getString("appInstanceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            setString("appInstanceId", id);
        }
        return id;
    }

    // Rights

    public boolean canModifyStoreSettings() {
        return preferences.getBoolean("canModifyStoreSettings", false);
    }

    public void setCanModifyStoreSettings(Context context, boolean value) {
        setBoolean("canModifyStoreSettings", value);
    }

    public boolean canUpdateStoreSettings() {
        return preferences.getBoolean("canUpdateStoreSettings", false);
    }

    public void setCanUpdateStoreSettings(Context context, boolean value) {
        setBoolean("canUpdateStoreSettings", value);
    }

    public void setCanModifyAccountSettings(Context context, boolean value) {
        setBoolean("canModifyAccountSettings", value);
    }

    public boolean canUpdateAccountSettings() {
        return preferences.getBoolean("canUpdateAccountSettings", false);
    }

    public void setCanUpdateAccountSettings(Context context, boolean value) {
        setBoolean("canUpdateAccountSettings", value);
    }

    // Activity and maintenance

    @Nullable
    public Date lastActiveTime() {
        return getDate("lastActiveTime");
    }

    public void setLastActiveTime(Context context, @Nullable Date date) {
        setDate("lastActiveTime", date);
    }

    @Nullable
    public Date lastCacheClearTime() {
        return getDate("lastCacheClearTime");
    }

    public void setLastCacheClearTime(Context context, Date date) {
        setDate("lastCacheClearTime", date);
    }

    public boolean didValidateExcludeAreas() {
        return preferences.getBoolean("excludeAreasValidated", false);
    }

    /**
     * This class only ever sets the flag to true; none of its methods sets it back to false.
     */
    public void setExcludeAreasValidated(Context context) {
        setBoolean("excludeAreasValidated", true);
    }

    public boolean troubleshootAtLaunch() {
        return preferences.getBoolean("troubleshootAtLaunch", false);
    }

    public void setTroubleshootAtLaunch(Context context, boolean value) {
        setBoolean("troubleshootAtLaunch", value);
    }

    public boolean hasWaitForLaunch() {
        return preferences.getBoolean("waitForLaunch", false);
    }

    // App version and updates

    @Nullable
    public String getAppVersion() {
        return preferences.getString("appVersion", null);
    }

    public void setAppVersion(Context context, String version) {
        setString("appVersion", version);
    }

    /** "UpdateRequired", "UpdateAvailable" or null when none was recorded. */
    @Nullable
    public String appUpdateState() {
        return preferences.getString("appUpdateState", null);
    }

    // Display

    public boolean accuracyDisplayEnabled() {
        return preferences.getBoolean("accuracyDisplayEnabled", false);
    }

    public void setAccuracyDisplayEnabled(Context context, boolean enabled) {
        setBoolean("accuracyDisplayEnabled", enabled);
    }

    public TemperatureScale temperatureScale() {
        String name = preferences.getString("temperatureScale", null);
        // Celsius is used when nothing is stored. setTemperatureScale saves the constant's name,
        // such as "fahrenheit", not the letter that toString() gives. An unknown name makes
        // valueOf throw.
        return name == null ? TemperatureScale.celsius : TemperatureScale.valueOf(name);
    }

    public void setTemperatureScale(Context context, TemperatureScale scale) {
        setString("temperatureScale", scale.name());
    }
}
