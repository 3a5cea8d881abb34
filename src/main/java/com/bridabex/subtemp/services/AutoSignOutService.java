package com.bridabex.subtemp.services;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridabex.subtemp.utilities.UserDefaultsHelper;

import java.util.Date;
import java.util.UUID;

/**
 * The idle-user service: each screen that resumes restarts its timer and stores the time as the
 * last activity. When the account's idle period passes with no new start, every open screen gets
 * the AUTO_SIGNOUT broadcast (the screens that resume later compare the stored time themselves).
 */
public class AutoSignOutService {

    public static final String AUTO_SIGNOUT_ACTION = "com.bridabex.subtemp.AUTO_SIGNOUT_ACTION";

    /**
     * Changes with every automatic sign-out. The main screen restarted for one sign-out carries it,
     * so a second broadcast of the same sign-out does not restart it again.
     */
    public static String autoSignOutActivityCode = "";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private long idlePeriod;

    private final Runnable idleTimeout = new Runnable() {
        @Override
        public void run() {
            LocalBroadcastManager.getInstance(appContext).sendBroadcast(new Intent(AUTO_SIGNOUT_ACTION));
        }
    };

    public AutoSignOutService(long idlePeriod) {
        this.idlePeriod = idlePeriod;
    }

    public void setIdlePeriod(long idlePeriod) {
        this.idlePeriod = idlePeriod;
    }

    public void startIdleTimer(Context context) {
        appContext = context.getApplicationContext();
        UserDefaultsHelper.getInstance(context).setLastActiveTime(context, new Date());
        handler.removeCallbacks(idleTimeout);
        if (idlePeriod > 0) {
            handler.postDelayed(idleTimeout, idlePeriod);
        }
    }

    /**
     * Signs the user out for the idle period that has passed, under a new sign-out code. The screens
     * of a shown activity read the current store until they pause, so the sign-out waits for its
     * pause (which comes before the main screen restarted for the sign-out starts).
     */
    public static void checkAutoSignOutWithDefaultActivity(Activity activity) {
        autoSignOutActivityCode = UUID.randomUUID().toString();
        Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            new AuthorizationService().signOut(activity);
            return;
        }
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onPause(@NonNull LifecycleOwner owner) {
                lifecycle.removeObserver(this);
                new AuthorizationService().signOut(activity);
            }
        });
    }
}
