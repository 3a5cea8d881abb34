/*
 * Reads and writes device-correction and upgrade settings, one getter and setter per key, in the
 * private "prefs" SharedPreferences file. Each call reaches the file through the application
 * context, so any Context can be passed. Setters use apply, which updates the in-memory values at
 * once and writes to disk in the background, so a read right after a set already sees the new
 * value.
 */
package com.bridabex.subtemp.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/** Stored device corrections (probe, infrared relative to ambient) and the app upgrade date. */
public class Prefs {
    private static final String NAME = "prefs";

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean isProbeCorrectionEnabled(Context context) {
        // False until a value has been stored.
        return preferences(context).getBoolean("probeCorrectionEnabled", false);
    }

    public static void setProbeCorrectionEnabled(Context context, boolean enabled) {
        preferences(context).edit().putBoolean("probeCorrectionEnabled", enabled).apply();
    }

    /** The probe correction polynomial as "c0;c1;...". */
    public static String getProbeCorrectionPoly(Context context) {
        // Gives an empty text, not null, when no polynomial has been stored.
        return preferences(context).getString("probeCorrectionPoly", "");
    }

    public static void setProbeCorrectionPoly(Context context, String poly) {
        preferences(context).edit().putString("probeCorrectionPoly", poly).apply();
    }

    /** 1 when infrared readings are corrected relative to the ambient temperature. */
    public static int getInfraredCorrRelativeToAmbientEnabled(Context context) {
        // Kept as an int rather than a boolean; 0 when nothing has been stored.
        return preferences(context).getInt("infraredCorrRelativeToAmbientEnabled", 0);
    }

    public static void setInfraredCorrRelativeToAmbientEnabled(Context context, int enabled) {
        preferences(context).edit().putInt("infraredCorrRelativeToAmbientEnabled", enabled).apply();
    }

    public static String getAmbientCorrectionFactor(Context context) {
        // Kept as text; "0" when no factor has been stored.
        return preferences(context).getString("ambientCorrectionFactor", "0");
    }

    public static void setAmbientCorrectionFactor(Context context, String factor) {
        preferences(context).edit().putString("ambientCorrectionFactor", factor).apply();
    }

    /** Empty until an upgrade date has been stored. */
    public static String getAppUpgradeDate(Context context) {
        return preferences(context).getString("appUpgradeDate", "");
    }

    public static void setAppUpgradeDate(Context context, String date) {
        preferences(context).edit().putString("appUpgradeDate", date).apply();
    }
}
