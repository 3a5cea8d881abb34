/*
 * Activity base without a sliding menu that runs the same idle auto sign-out check on resume as
 * BaseActivity, but finishes on any sign-out broadcast. The receiver is registered in onCreate and
 * removed in onDestroy. initActionBar puts an action bar, whose logo returns to MainActivity, at
 * the top of a host layout.
 */
package com.bridabex.subtemp.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridabex.subtemp.AppDelegate;
import com.bridabex.subtemp.database.manager.AccountManager;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;
import com.bridabex.subtemp.widget.ActionBar;

import io.realm.Realm;

import java.util.Date;

public class BaseFragmentActivity extends FragmentActivity {

    private Account account;
    public ActionBar actionBar = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("com.bridabex.subtemp.AUTO_SIGNOUT_ACTION");
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver,filter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stores the current account; setup and the idle check below run only when it is non-null.
        RealmService.getInstance().update(new RealmService.OnTransaction() {
            @Override
            public void onTransactionBody(Realm realm) {
                account = AccountManager.INSTANCE.currentAccount();
            }
        });
        if (account!=null){
            AppDelegate.sharedDelegate().setupAutoSignOutWithAccount(this,account);
        }
        if (AppDelegate.idleUserService!=null && account!=null) {
            Date lastActiveDate = UserDefaultsHelper.getInstance(this).lastActiveTime();
            // Expiry is the last active time plus the account's idle period. -1, meaning no last
            // active time, starts the timer instead of broadcasting. A broadcast also reaches this
            // activity's own receiver and finishes it.
            long autoSignOutExpiryTime = -1;
            if (lastActiveDate != null) {
                autoSignOutExpiryTime = lastActiveDate.getTime() + account.getAutoSignOutIdlePeriod();
            }
            long currentTime = new Date().getTime();

            if (autoSignOutExpiryTime != -1 && autoSignOutExpiryTime < currentTime) {
                Intent intent = new Intent("com.bridabex.subtemp.AUTO_SIGNOUT_ACTION");
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }else
                AppDelegate.idleUserService.startIdleTimer(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every sign-out broadcast finishes this activity, whichever component sent it.
            finish();
        }
    };

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
        super.onDestroy();
    }

    public void initActionBar(Context a, LinearLayout parent) {
        actionBar = new ActionBar(a);
        actionBar.setLogoAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the fragment's logo action, this intent carries no CLEAR_TOP flag; this
                // activity finishes right after starting it.
                Intent intent = new Intent(a, MainActivity.class);
                startActivityForResult(intent, 1010);
                finish();
            }
        });
        parent.addView(actionBar, 0);
    }
}
