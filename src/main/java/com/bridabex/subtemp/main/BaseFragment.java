/*
 * Base for fragments that build an action bar into a host layout and keep its menu state current.
 * Under a MainActivity host, a message-read receiver registered in onCreate refreshes the left
 * menu badges until onDestroy. While the menu button is visible, a settings receiver registered on
 * each resume re-tints that button until the next pause. onResume also repeats the idle check: it
 * sends the auto sign-out broadcast once the account's idle period has passed, or else starts the
 * idle timer, but the fragment never listens for that broadcast itself.
 */
package com.bridabex.subtemp.main;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bridabex.subtemp.AppDelegate;
import com.bridabex.subtemp.R;
import com.bridabex.subtemp.database.manager.AccountManager;
import com.bridabex.subtemp.database.manager.SettingsManager;
import com.bridabex.subtemp.leftMenu.LeftMenuFragment;
import com.bridabex.subtemp.realm.RealmService;
import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;
import com.bridabex.subtemp.utilities.ZYLog;
import com.bridabex.subtemp.widget.ActionBar;

import io.realm.Realm;

import java.util.Date;

public class BaseFragment extends androidx.fragment.app.Fragment{
    private MessageReadReceiver messageReadReceiver;
    public ActionBar actionBar = null;
    private boolean bypassSave = false;
    private SettingsChangedReceiver onSettingsChangedReceiver;
    private Account account;

    class SettingsChangedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            tintMenuButton();
        }
    }

    /**
     * Red while settings have unsaved changes, white otherwise. It needs an action bar, and both
     * callers run only when one exists.
     */
    private void tintMenuButton() {
        boolean unsavedChanges = SettingsManager.INSTANCE.settingsNeedsSavingWithCurrentStoreInContext(getContext());
        int color = unsavedChanges ? Color.RED : Color.WHITE;
        actionBar.getMenuImage().setColorFilter(color);
    }

    /**
     * Inside a MainActivity the logo goes home directly. From any other host it starts
     * MainActivity with CLEAR_TOP and then finishes the host.
     */
    public void initActionBar(Context context, LinearLayout hostEmbeddedView) {
        actionBar = new ActionBar(context);
        actionBar.setLogoAction(v -> {
            if(getActivity() instanceof MainActivity) {
                ((MainActivity)getActivity()).goToHomePage();
            }
            else {
                Intent intent = new Intent(context, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 1010);
                getActivity().finish();
            }
        });
        // Index 0 places the action bar before any existing children of the host layout.
        hostEmbeddedView.addView(actionBar, 0);
    }

    /**
     * Does nothing if initActionBar has not run yet.
     */
    protected void showBackButton() {
        if (actionBar != null)
            actionBar.setLeftImageButton(R.drawable.keyboard_arrow_left_white_48dp, v -> getActivity().onBackPressed());
    }

    public boolean isContextValid() {
        Activity activity = getActivity();
        // Also false once the fragment is detached, even while its activity is alive.
        if (activity != null && !activity.isFinishing() && !isDetached()) {
            return true;
        }
        return false;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered only under a MainActivity; otherwise the field stays null, so onDestroy skips
        // unregistering.
        if(getActivity() instanceof MainActivity) {
            IntentFilter filter_message = new IntentFilter(MessageReadReceiver.PROCESS_RESPONSE);
            filter_message.addCategory(Intent.CATEGORY_DEFAULT);
            messageReadReceiver = new MessageReadReceiver();
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(messageReadReceiver, filter_message);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (messageReadReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(messageReadReceiver);
        }
    }

    public void onPause() {
        super.onPause();
        // Set only when a resume found the menu button visible.
        if (onSettingsChangedReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(onSettingsChangedReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZYLog.log("onResume " + this.getClass().getName());
        // Loads the current account; the idle check below runs only when there is an account and
        // an idle service.
        RealmService.getInstance().update(realm -> account = AccountManager.INSTANCE.currentAccount());

        if (AppDelegate.idleUserService!=null && account!=null) {
            Date lastActiveDate = UserDefaultsHelper.getInstance(getActivity()).lastActiveTime();
            // -1 means no last active time is recorded, so the idle timer is started instead of
            // signing out.
            long autoSignOutExpiryTime = -1;
            if (lastActiveDate != null) {
                autoSignOutExpiryTime = lastActiveDate.getTime() + account.getAutoSignOutIdlePeriod();
            }
            long currentTime = new Date().getTime();

            if (autoSignOutExpiryTime != -1 && autoSignOutExpiryTime < currentTime) {
                Intent intent = new Intent("com.bridabex.subtemp.AUTO_SIGNOUT_ACTION");
                LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
            }else
                AppDelegate.idleUserService.startIdleTimer(getActivity());
        }
        // A visible menu button makes the fragment listen for settings changes and refresh the
        // badge and tint, while a hidden one only disables sliding. Sliding of a MainActivity's
        // menu is disabled in both branches, and nothing happens without an action bar or a menu
        // button.
        if(actionBar != null && actionBar.getMenuButton() != null && actionBar.getMenuButton().getVisibility() == View.VISIBLE) {
            IntentFilter filter_menu = new IntentFilter("SettingsStateChangedNotification");
            filter_menu.addCategory(Intent.CATEGORY_DEFAULT);
            onSettingsChangedReceiver = new SettingsChangedReceiver();
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(onSettingsChangedReceiver, filter_menu);
            if(getActivity() instanceof MainActivity)
                ((MainActivity)getActivity()).getSlidingMenu().setSlidingEnabled(false);
            updateBadgeCount();
            tintMenuButton();
        }
        else if(actionBar != null && actionBar.getMenuButton() != null && actionBar.getMenuButton().getVisibility() != View.VISIBLE) {
            if(getActivity() instanceof MainActivity)
                ((MainActivity)getActivity()).getSlidingMenu().setSlidingEnabled(false);
        }
    }

    /**
     * Refreshes the MainActivity's left menu. It is a no-op without an action bar, outside a
     * MainActivity, or when the menu fragment is null.
     */
    public void updateBadgeCount() {
        if(actionBar == null) return;
        FragmentActivity activity = getActivity();
        if(activity instanceof MainActivity) {
            LeftMenuFragment menuFragment = ((MainActivity)activity).leftMenuFragment;
            if(menuFragment != null) menuFragment.updateLeftMenu();
        }
    }

    public class MessageReadReceiver extends BroadcastReceiver {
        /**
         * The action name the message-read receiver is registered for in onCreate.
         */
        public static final String PROCESS_RESPONSE = "com.bridabex.subtemp.mainactivity.action.READ_UNREAD_MESSAGE";
        @Override
        public void onReceive(Context context, Intent intent) {
            updateBadgeCount();
        }
    }
}
