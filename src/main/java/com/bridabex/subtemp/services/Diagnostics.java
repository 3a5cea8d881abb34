package com.bridabex.subtemp.services;

import android.content.Context;
import android.util.Log;

import java.util.Locale;

/**
 * The app's diagnostics: breadcrumbs and the user/store identification go to the Android log. No
 * crash-report service is part of this build; setupCrashReporting is its plain stand-in and only
 * notes that crashes are left to the platform.
 */
public final class Diagnostics {

    static final String TAG = "Diagnostics";

    private Diagnostics() {
    }

    public static void setupLogging(Context context) {
        Log.i(TAG, "Logging set up for " + context.getPackageName());
    }

    public static void setupCrashReporting(Context context) {
        Log.i(TAG, "No crash-report service: crashes go to the platform's log");
    }

    /**
     * Logs one breadcrumb. With arguments the message is a format string; without, it is logged as
     * it is, so a lone '%' in it does no harm.
     */
    public static void leaveBreadcrumb(String format, Object... args) {
        String message = (args == null || args.length == 0) ? format : String.format(Locale.US, format, args);
        Log.i(TAG, message);
    }

    public static void setUserIdentifier(Context context, String identifier) {
        Log.i(TAG, "User: id=" + identifier);
    }

    public static void setUserNameAndMetadataWithStoreNumber(Context context, String storeNumber, String userName) {
        Log.i(TAG, "User: store=" + storeNumber + ", name=" + userName);
    }
}
