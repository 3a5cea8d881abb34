package com.bridabex.subtemp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started and stopped activities, so screens can tell whether the app as a whole
 * is still in the foreground when one of them stops.
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private int started;
    private int stopped;

    public static boolean isApplicationInForeground;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
        isApplicationInForeground = started > stopped;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ++stopped;
        isApplicationInForeground = started > stopped;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
