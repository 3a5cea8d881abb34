/*
 * Robolectric tests of what MainActivity shows and starts, against a local server from
 * appWithServer. The sign-in, home and help screens are found through the fragment in main_frame.
 * App-update checks lead either to UpgradeViewActivity or to an update alert. The tests also cover
 * auto sign-out, demo expiry, sign-out, location selection through StoreActivity and a portal
 * terminal's own sign-in. setUp blanks the token so each test starts signed out, unless it stores
 * its own state through signedIn or terminalSignedIn. Launches are checked through the shadow's
 * next started activity, since Robolectric records started intents instead of running them.
 */
package com.bridabex.subtemp.main

import com.bridabex.users.tapMenuRow
import com.bridabex.users.appWithServer
import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.subtemp.services.AutoSignOutService
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.help.HelpAndSupportFragment
import com.bridabex.subtemp.leftMenu.ApplicationInfoFragment
import com.bridabex.subtemp.settings.HelpFragment
import com.bridabex.subtemp.signinviews.SignInFragment
import com.bridabex.subtemp.upgradeview.UpgradeViewActivity
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.billing.Billing
import com.bridabex.subtemp.leftMenu.WebActivity
import com.bridabex.subtemp.signinviews.SignInEvent
import com.bridabex.subtemp.signinviews.SignInResult
import io.reactivex.Observable
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.getForceUpdateLastShowAlertDate
import com.bridabex.subtemp.utilities.setLastAppVersionWithUpdatedConfiguration
import com.bridabex.subtemp.utilities.minsAgo
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.leftMenu.StoreActivity
import com.bridabex.subtemp.settings.RootSettingsFragment
import com.bridabex.subtemp.nome.itemFlows.IngredientsFragment
import com.bridabex.subtemp.nome.itemFlows.EquipmentConfigurationFragment
import com.bridabex.subtemp.fragment.newhomescreen.HomeFragment
import android.widget.ListView
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import makerserver.MakerServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so it is read after Robolectric has created the application.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        server = appWithServer()
        // A blank token means no session, so a test that stores nothing starts on the sign-in
        // screen.
        Preferences.zyToken = ""
    }

    @After
    fun tearDown() { closeScreens(); server.stop() }

    private fun start(): MainActivity {
        val activity = startScreen(MainActivity::class.java).get()
        // Drains the looper so that the fragment transaction made on start is committed before
        // mainScreen() is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Null when nothing is in main_frame.
     */
    private fun MainActivity.mainScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame)

    /**
     * Depth-first search for a shown TextView whose text equals the given string exactly; the
     * first match in child order wins, and hidden views are skipped by isShown.
     */
    private fun android.view.View.withText(text: String): android.view.View? = when {
        this is TextView && this.text.toString() == text && isShown -> this
        this is android.view.ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).withText(text) }.firstOrNull()
        else -> null
    }

    @Test
    fun withoutATokenTheMainScreenShowsSignInWithItsHelpAndIntroduction() {
        val activity = start()
        assertTrue(activity.mainScreen() is SignInFragment)
        activity.findViewById<android.view.View>(R.id.btnWatchInto).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val video = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, video.component!!.className)
        assertEquals(app.getString(R.string.introductoryvideo_url), video.getStringExtra("url"))
        activity.window.decorView.withText(app.getString(R.string.help))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mainScreen() is HelpFragment)
    }

    /** A registered terminal signs in by itself from the main screen; the stand-in grants no licence. */
    private fun terminalSignedIn(): MainActivity {
        // Enables portal login, grants READ_PHONE_STATE and sets ANDROID_ID to TERMINAL-1, the
        // serial the server's terminal record carries, so the app finds the device as that
        // terminal.
        Preferences.isPortalLoginEnabled = true
        shadowOf(app as android.app.Application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "TERMINAL-1")
        val activity = start()
        // A device re-delivers the sticky connectivity broadcast; Robolectric sends none.
        app.sendBroadcast(android.content.Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION))
        // Waits up to 10 seconds for both a stored token and a showing dialog, then dismisses the
        // dialog so later taps reach the screen.
        idleUntil { Preferences.zyToken.isNotEmpty() && ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().dismiss()
        return activity
    }

    @Test
    fun onAPortalTerminalSelectLocationSwitchesThePortalLocation() {
        terminalSignedIn()
        val stores = listOf("1001", "1002").map { StoreManager.storeWithNumber(it)!! }
        // Both stores are made authorized in one update before either is used.
        RealmService.getInstance().update { _ -> stores.forEach { it.isAuthorized = true } }
        EntityManager.setCurrentStore(app, stores[0])
        // An expired session keeps the refreshed list (which has no licensed store) from replacing the stored one.
        Preferences.zyToken = "expired"
        val selection = startScreen(StoreActivity::class.java).get()
        val list = selection.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // a configured store opens at once (one that needs it is updated first)
        StoreManager.resetNeedsUpdateForStore(stores[1])
        // Row 1 is 1002, the second of the listed stores.
        list.performItemClick(null, 1, 1)
        // peek rather than next, so the recorded intent stays in place while the loop polls.
        idleUntil { shadowOf(selection).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
        assertEquals("1002", EntityManager.currentStore()!!.number)
        // The server's terminal record now carries the chosen store as its location.
        val terminal = server.data().getAsJsonArray("terminals").map { it.asJsonObject }.single { it.get("serialNumber").asString == "TERMINAL-1" }
        assertEquals("1002", terminal.get("locationId").asString)
        Preferences.isPortalLoginEnabled = false
    }

    @Test
    fun afterSignInWithOneStoreItsConfigurationLoadsAndHomeOpens() {
        // Paid billing is switched back off in finally, so a failing assertion does not leave it
        // on for later tests.
        Billing.answerPaidForTest(true)
        try {
            Preferences.approvedLicenseAgreementVersion = "2"
            val activity = terminalSignedIn()
            // Behind the licence check: the test's own authorized store.
            val store = StoreManager.storeWithNumber("1001")!!
            RealmService.getInstance().update { _ -> store.isAuthorized = true }
            // Clears earlier launches so that only a MainActivity started after the injected
            // sign-in result can satisfy the wait below.
            shadowOf(activity).clearNextStartedActivities()
            (activity.mainScreen() as SignInFragment).flow.attachFeedbacks({ Observable.just<SignInEvent>(SignInEvent.SignInResponseReceived(SignInResult.Succeeded(null))) })

            idleUntil { shadowOf(activity).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name }
            assertEquals("1001", EntityManager.currentStore()!!.number)
            // A config date shows the store's configuration was loaded before home opened.
            assertTrue(store.configDate != null)
        } finally {
            Billing.answerPaidForTest(false)
            Preferences.isPortalLoginEnabled = false
        }
    }

    @Test
    fun aRequiredUpdateBlocksTheAppWithTheUpgradeScreen() {
        // The server was asked earlier in this foreground: the stored state answers.
        SubWayApplication.shouldCheckForAppUpdate = false
        app.getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit().putString("appUpdateState", "UpdateRequired").commit()
        val activity = start()
        assertEquals(UpgradeViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun offlineAnAvailableUpdatePastItsDateBlocksTheAppToo() {
        ServerEnvironments.localPort = 1 // nothing answers there
        SubWayApplication.shouldCheckForAppUpdate = true
        // The stored update date is one second in the past, so the available update is already
        // past its date when the server cannot be reached.
        app.getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit()
            .putString("appUpdateState", "UpdateAvailable").putLong("appUpdateDate", System.currentTimeMillis() - 1000).commit()
        val activity = start()
        idleUntil { activity.isFinishing }
        assertEquals(UpgradeViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun leftMenuRowsOpenTheirScreens() {
        val activity = start()
        activity.tapMenuRow(R.string.about)
        assertTrue(activity.mainScreen() is ApplicationInfoFragment)
        // The About screen includes the device model, compared ignoring case.
        assertTrue(activity.findViewById<TextView>(R.id.application_info_text).text.contains(android.os.Build.MODEL, ignoreCase = true))
        activity.tapMenuRow(R.string.help_and_support)
        assertTrue(activity.mainScreen() is HelpAndSupportFragment)
        activity.findViewById<TextView>(R.id.help_row).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.mainScreen() is HelpFragment)
        activity.tapMenuRow(R.string.sign_in)
        assertTrue(activity.mainScreen() is SignInFragment)
    }

    @Test
    fun afterTheAccountsIdlePeriodTheMainScreenSignsOutAndStartsAgain() {
        val store = StoreManager.createStoreWithNumber("3001")
        val service = RealmService.getInstance()
        // Auto sign-out after 60,000 ms idle, set on the account of the current store.
        service.update { _ -> store.account = service.createObject(Account::class.java, 7).apply { autoSignOutIdlePeriod = 60_000 } }
        EntityManager.setCurrentStore(app, store)
        val activity = start()
        // 59 s is under the 60 s idle period, so the activity is still running; 2 more seconds
        // make 61 s, which passes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(!activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val restarted = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.component!!.className)
        // The restart carries the auto sign-out code, so the new MainActivity can tell why it was
        // started.
        assertEquals(AutoSignOutService.autoSignOutActivityCode, restarted.getStringExtra("autoSignOutActivityCode"))
        assertTrue(activity.isFinishing)
    }

    /** The test's own stored state behind the licence check: authorized stores (the first current) and a token. */
    private fun signedIn(vararg numbers: String): List<com.bridabex.subtemp.realm.pojos.Store> {
        // Each store is created, then all are authorized and licensed in one update; the first
        // becomes current.
        val stores = numbers.map { StoreManager.createStoreWithNumber(it) }
        RealmService.getInstance().update { _ -> stores.forEach { it.isAuthorized = true; it.licensedModules = setOf(AppModule.Temp) } }
        EntityManager.setCurrentStore(app, stores[0])
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        Preferences.zyToken = "token"
        return stores
    }

    /**
     * Unlike the drain-first loop in the config tests, this checks done before draining, so a
     * condition that is already true drains nothing; it fails after 10 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun withATokenAndAnAuthorizedStoreTheMainScreenGoesHome() {
        signedIn("3002")
        assertTrue(start().mainScreen() is HomeFragment)
        // Without a current store the session is not valid: signed out to the sign-in.
        EntityManager.removeCurrentStoreInContext(app)
        // The token is cleared as part of this sign-out, as the next assertion checks.
        assertTrue(start().mainScreen() is SignInFragment)
        assertTrue(Preferences.zyToken.isEmpty())
    }

    @Test
    fun anAvailableUpdateIsOfferedOnceADayAndUpdateNowOpensTheStore() {
        // The server now reports a newer latest version, so the check offers an update.
        server.data().getAsJsonObject("appStatus").addProperty("latestVersion", "9.0.0")
        SubWayApplication.shouldCheckForAppUpdate = true
        val controller = startScreen(MainActivity::class.java)
        val activity = controller.get()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(app.getString(R.string.s_update_available, app.getString(R.string.sensename)), shadowOf(alert).title)
        assertEquals("A new version of the app is available.", shadowOf(alert).message)
        // The alert's date is stored when it is shown: zero days from now means today.
        assertEquals(0, DateHelper.daysFromDate(getForceUpdateLastShowAlertDate(UserDefaultsHelper.getInstance(app)), java.util.Date()))
        alert.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Update now opens the store listing for this package and finishes the old activity.
        assertEquals("market://details?id=${app.packageName}", shadowOf(activity).nextStartedActivity.data.toString())
        assertTrue(activity.isFinishing)

        // Once the app has left the foreground the server is asked again; shown today already, nothing shows.
        assertFalse(SubWayApplication.shouldCheckForAppUpdate)
        // Leaving the foreground sets the flag again, so the next start asks the server once more.
        controller.pause().stop()
        assertTrue(SubWayApplication.shouldCheckForAppUpdate)
        ShadowAlertDialog.reset()
        start()
        // The flag turning false marks that the check has run; the extra drain lets any alert it
        // would show appear before the null check.
        idleUntil { !SubWayApplication.shouldCheckForAppUpdate }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun updateNowWithoutAnAppStoreStillClosesTheOldVersion() {
        server.data().getAsJsonObject("appStatus").addProperty("latestVersion", "9.0.0")
        SubWayApplication.shouldCheckForAppUpdate = true
        val activity = start()
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing resolves, which simulates a device without an app store.
        shadowOf(app as android.app.Application).checkActivities(true)
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun storesAreMarkedForAConfigurationUpdateWhenAnUpgradeNeedsOne() {
        val (store) = signedIn("3003")
        // With 3.28.0 recorded the store stays as it is; with 3.24.0 recorded the next start marks
        // it and records the reason.
        setLastAppVersionWithUpdatedConfiguration(UserDefaultsHelper.getInstance(app), "3.28.0")
        start()
        assertFalse(store.isNeedsUpdate)
        setLastAppVersionWithUpdatedConfiguration(UserDefaultsHelper.getInstance(app), "3.24.0")
        start()
        assertTrue(store.isNeedsUpdate)
        assertEquals(app.getString(R.string.update_configuration_required), store.needsUpdateReason)
    }

    @Test
    fun aDemoLoginEndsAfterThirtyMinutes() {
        signedIn("99999")
        app.getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit().putBoolean("demoMode", true).commit()
        // 20 minutes is inside the 30-minute demo limit, so home shows; at 40 minutes the start
        // signs out, clearing both token and current store.
        AuthorizationService.lastDemoLoginDate = minsAgo(20)
        assertTrue(start().mainScreen() is HomeFragment)
        AuthorizationService.lastDemoLoginDate = minsAgo(40)
        assertTrue(start().mainScreen() is SignInFragment)
        assertTrue(Preferences.zyToken.isEmpty() && EntityManager.currentStore() == null)
    }

    @Test
    fun signOutFromTheLeftMenuAsksThenRestartsSignedOut() {
        signedIn("3004")
        val activity = start()
        activity.tapMenuRow(R.string.sign_out)
        // The sign-out asks first; only the positive button clears the session and restarts.
        val confirm = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Preferences.zyToken.isEmpty() && EntityManager.currentStore() == null)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun forTheSubwayTenantSignOutNeedsNoConfirmation() {
        signedIn("3009")
        // With this tenant chosen, the tap alone signs out: no dialog is clicked before the token
        // is empty and the activity finishes.
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant.subway)
        val activity = start()
        activity.tapMenuRow(R.string.sign_out)
        assertTrue(Preferences.zyToken.isEmpty())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun selectLocationSwitchesTheCurrentStoreAndStartsAgain() {
        // Destructuring keeps the second store, the one selected below.
        val (_, second) = signedIn("3005", "3006")
        val main = start()
        main.tapMenuRow(R.string.select_location)
        val intent = shadowOf(main).nextStartedActivity
        val stores = startScreen(StoreActivity::class.java, intent).get()
        val list = stores.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        // Each list row starts with the store number followed by a space, so the text before the
        // first space gives the numbers in list order.
        assertEquals(listOf("3005", "3006"), (0 until list.adapter.count).map { (list.adapter.getItem(it) as String).substringBefore(" ") })
        // a configured store opens at once (one that needs it is updated first)
        StoreManager.resetNeedsUpdateForStore(second)
        list.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("3006", EntityManager.currentStore()!!.number)
        assertEquals(MainActivity::class.java.name, shadowOf(stores).nextStartedActivity.component!!.className)
        assertTrue(stores.isFinishing)
    }

    @Test
    fun homeMenuRowsOpenTheirScreensBackReturnsHomeAndBackFromSignInCloses() {
        signedIn("3007")
        val home = start()
        // Each row must open its screen, and back must return to home before the next row is
        // tapped.
        for ((row, screen) in listOf(R.string.settings to RootSettingsFragment::class, R.string.inventory_items to IngredientsFragment::class)) {
            home.tapMenuRow(row)
            assertTrue(screen.isInstance(home.mainScreen()))
            home.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(home.mainScreen() is HomeFragment)
        }
        home.tapMenuRow(R.string.equipment)
        assertTrue(home.mainScreen() is EquipmentConfigurationFragment)

        // Clearing the token makes the next start show the sign-in, where back closes the activity
        // instead of returning to home.
        Preferences.zyToken = ""
        val signIn = start()
        signIn.onBackPressed()
        assertTrue(signIn.isFinishing)
    }
}
