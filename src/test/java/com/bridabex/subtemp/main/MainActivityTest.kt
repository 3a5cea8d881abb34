package com.bridabex.subtemp.main

import android.content.Context
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.platformContext
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.utils.Dependencies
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
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.time.Duration
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        Preferences.zyToken = ""
        platformContext = app
        Dependencies.authorizationParams.nomeToken = null
    }

    @After
    fun tearDown() = server.stop()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun MainActivity.mainScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame)

    private fun MainActivity.tapMenuRow(title: Int) {
        val rows = findViewById<LinearLayout>(R.id.left_menu_items)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }
            .first { it.text.toString() == getString(title) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun withoutATokenTheMainScreenShowsSignIn() {
        assertTrue(start().mainScreen() is SignInFragment)
    }

    @Test
    fun aRequiredUpdateBlocksTheAppWithTheUpgradeScreen() {
        app.getSharedPreferences("user_defaults", Context.MODE_PRIVATE).edit().putString("appUpdateState", "UpdateRequired").commit()
        val activity = start()
        assertEquals(UpgradeViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leftMenuRowsOpenTheirScreens() {
        val activity = start()
        activity.tapMenuRow(R.string.about)
        assertTrue(activity.mainScreen() is ApplicationInfoFragment)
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
        service.update { _ -> store.account = service.createObject(Account::class.java, 7).apply { autoSignOutIdlePeriod = 60_000 } }
        EntityManager.setCurrentStore(app, store)
        val activity = start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59))
        assertTrue(!activity.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val restarted = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restarted.component!!.className)
        assertEquals(AutoSignOutService.autoSignOutActivityCode, restarted.getStringExtra("autoSignOutActivityCode"))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withATokenAndAnAuthorizedStoreTheMainScreenGoesHome() {
        val store = StoreManager.createStoreWithNumber("3002")
        RealmService.getInstance().update { _ -> store.isAuthorized = true; store.licensedModules = setOf(AppModule.Temp) }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        Preferences.zyToken = "token"
        assertTrue(start().mainScreen() is com.bridabex.subtemp.fragment.newhomescreen.HomeFragment)
    }
}
