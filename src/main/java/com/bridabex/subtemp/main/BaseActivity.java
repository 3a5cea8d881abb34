/*
 * Base for activities that show a left sliding menu and take part in idle auto sign-out. onCreate
 * registers a local receiver for the sign-out action, sizes the menu from the screen width and
 * orientation, and attaches the left menu fragment. onDestroy unregisters that receiver and
 * cancels every AsyncTask passed to addDisposable. onResume loads the current account and sends
 * the sign-out broadcast that this same receiver handles if the account's idle period has run out
 * since the last recorded activity. Otherwise it restarts the idle timer.
 */
package com.bridabex.subtemp.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;
import com.bridabex.subtemp.AppDelegate;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.database.manager.AccountManager;
import com.bridabex.subtemp.leftMenu.LeftMenuFragment;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.services.AutoSignOutService;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;

public class BaseActivity extends SlidingFragmentActivity {

    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    protected LeftMenuFragment leftMenuFragment;
    private Account account;
    private Activity activity;
    /**
     * Tasks registered by subclasses through addDisposable; each is cancelled with interruption
     * when the activity is destroyed.
     */
    private ArrayList<AsyncTask> disposables = new ArrayList<>();
    /**
     * Static, so a change here sets the touch mode of every BaseActivity created afterwards.
     */
    public static int defaultSlidingTouchMode = VERTICAL;

    @Override
    public void onCreate(Bundle appSavedInstanceState) {
        super.onCreate(appSavedInstanceState);
        activity = this;
        IntentFilter filter = new IntentFilter("com.bridabex.subtemp.AUTO_SIGNOUT_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);
        setBehindContentView(R.layout.left_menu_frame);
        SlidingMenu sm = getSlidingMenu();
        sm.setMode(SlidingMenu.LEFT);
        sm.setTouchModeAbove(defaultSlidingTouchMode);
        sm.setBehindOffsetRes(R.dimen.slindingmenu_offset);
        sm.setShadowWidthRes(R.dimen.shadow_width);
        sm.setShadowDrawable(R.drawable.shadowmenu);
        setSlidingMenuWidth();
        leftMenuFragment = new LeftMenuFragment();

        // On first creation the new fragment goes into the menu frame. After recreation the
        // fragment manager has already restored one, so the fresh instance is dropped and the
        // restored one is looked up instead; that lookup is null if none was restored.
        if (appSavedInstanceState == null) {
            FragmentTransaction t = this.getSupportFragmentManager().beginTransaction();
            t.replace(R.id.left_menu_frame, leftMenuFragment);
            t.commitAllowingStateLoss();
        } else {
            leftMenuFragment = (LeftMenuFragment) this.getSupportFragmentManager().findFragmentById(R.id.left_menu_frame);
        }

    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        for (AsyncTask task : disposables) {
            task.cancel(true);
        }
        // Emptied after cancelling so the list holds no references to the finished tasks.
        disposables.clear();
        super.onDestroy();
    }

    public void addDisposable(AsyncTask task) {
        disposables.add(task);
    }

    public void removeDisposable(AsyncTask task) {
        disposables.remove(task);
    }

    /**
     * False before onCreate has set the field or once finish has been called.
     */
    public boolean isContextValid() {
        if (activity != null && !activity.isFinishing()) {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Runs when a configuration change is handled without recreating the activity, so the menu
        // width is recomputed for the new orientation.
        setSlidingMenuWidth();
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The menu width is 72% of the display width in portrait and 45% otherwise, truncated to int.
     * A 1080-pixel portrait width gives 777, and a 1920-pixel landscape width gives 864.
     */
    void setSlidingMenuWidth() {
        SlidingMenu sm = getSlidingMenu();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            sm.setBehindWidth((int) (width * 0.72));
        } else {
            sm.setBehindWidth((int) (width * 0.45));
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // MainActivity restarts itself unless it was already started with, or restarted for, the
            // current sign-out code, so a repeated broadcast does not restart it again. Any other subclass just
            // finishes.
            if (activity instanceof MainActivity) {
                String autoSignoutActivityCode = ((MainActivity)activity).autoSignOutActivityCode;
                // A null or empty code, or one that differs, ignoring case, from the service's
                // current code, triggers the restart.
                if (TextUtils.isEmpty(autoSignoutActivityCode)||
                        !autoSignoutActivityCode.equalsIgnoreCase(AutoSignOutService.autoSignOutActivityCode)) {
                    AutoSignOutService.checkAutoSignOutWithDefaultActivity(BaseActivity.this);
                    ((MainActivity)activity).autoSignOutActivityCode = AutoSignOutService.autoSignOutActivityCode;
                    Intent intent1 = new Intent(BaseActivity.this,MainActivity.class);
                    intent1.putExtra("autoSignOutActivityCode", AutoSignOutService.autoSignOutActivityCode);
                    startActivity(intent1);
                    finish();
                }
            }else
                activity.finish();
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                // Stores the current account in the field that the checks below read; all sign-out
                // work is skipped while it is null.
                account = AccountManager.INSTANCE.currentAccount();
            }
        });
        if (account!=null){
            AppDelegate.sharedDelegate().setupAutoSignOutWithAccount(this,account);
        }
        if (AppDelegate.idleUserService!=null && account!=null) {
            Date lastActiveDate = UserDefaultsHelper.getInstance(this).lastActiveTime();
            // -1 marks that no last active time is recorded, and then the timer is started rather
            // than signing out. Otherwise expiry is the last active time plus the idle period,
            // added as milliseconds: last active at 1,000,000 with a 600,000 period expires at
            // 1,600,000, so a resume at 1,700,000 broadcasts.
            long autoSignOutExpiryTime = -1;
            if (lastActiveDate != null) {
                autoSignOutExpiryTime = lastActiveDate.getTime() + account.getAutoSignOutIdlePeriod();
            }
            long currentTime = new Date().getTime();

            if (autoSignOutExpiryTime != -1 && autoSignOutExpiryTime < currentTime) {
                Intent intent = new Intent("com.bridabex.subtemp.AUTO_SIGNOUT_ACTION");
                // Sent through the same local manager this activity registered with, so its own
                // receiver handles it, along with any other registered receivers for the action.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }else
                AppDelegate.idleUserService.startIdleTimer(this);
        }
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

}
