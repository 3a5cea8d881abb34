package com.bridabex.subtemp;

import android.content.Context;

import com.bridabex.subtemp.realm.pojos.Account;
import com.bridabex.subtemp.services.AutoSignOutService;
import com.bridabex.subtemp.utilities.Preferences;
import com.bridabex.subtemp.utilities.UserDefaultsHelper;

/**
 * App-wide state of the signed-in session: how the user signed in, the idle sign-out service set
 * up from the account, and the app settings the configuration loaders read.
 */
public class AppDelegate {

    /** Created from the first account that is set up; null until then. */
    public static AutoSignOutService idleUserService;

    private static final AppDelegate sharedDelegate = new AppDelegate();

    /** Settings of the whole app; none are loaded yet, so it holds no default DC code. */
    public final AppSettings appSettings = new AppSettings();

    public static class AppSettings {
        public String defaultPrimaryDCCode;
    }

    public static AppDelegate sharedDelegate() {
        return sharedDelegate;
    }

    public void setupAutoSignOutWithAccount(Context context, Account account) {
        if (idleUserService == null) {
            idleUserService = new AutoSignOutService(account.getAutoSignOutIdlePeriod());
        }
        else {
            idleUserService.setIdlePeriod(account.getAutoSignOutIdlePeriod());
        }
    }

    public void userSignedInWithType(Context context, UserDefaultsHelper.SIUserSignInType signInType, String zyToken) {
        UserDefaultsHelper.getInstance(context).setUserSignInType(context, signInType);
        Preferences.INSTANCE.setZyToken(zyToken);
    }
}
