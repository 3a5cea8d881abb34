/*
 * Drives the store settings screen of MainActivity under Robolectric, reached from the left menu
 * through the settings root, against the server started by appWithServer. setUp makes store 1001
 * current and licensed for Temp, selects a tenant and clears the shared and users' databases.
 * Tests then change fields, switches and pickers and check what lands in store.storeSettings, in
 * the shared NomeMp settings or on screen. Tests that save or sync first sign in through
 * signInToTheServer, and those waiting on background work poll with the main looper idled until a
 * deadline.
 */
package com.bridabex.subtemp.settings

import com.bridabex.users.tapMenuRow
import com.bridabex.users.appWithServer
import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Button
import android.os.Looper
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.subtemp.widget.MySwitch
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.settings.schedule.EditScheduleFragment
import com.bridabex.subtemp.utilities.DurationPicker
import com.bridabex.users.addUser
import com.bridabex.users.db.usersDatabase
import com.bridabex.users.useCases.UserUseCase
import com.bridabex.users.models.RoleType
import com.bridabex.users.tapRow
import makerserver.MakerServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.ApiResult

@RunWith(RobolectricTestRunner::class)
class StoreSettingsFragmentTest {
    /**
     * A getter, so each use asks ApplicationProvider for the application context again.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: MakerServer
    /**
     * The current store; its storeSettings are read after each change to see what the screen
     * stored.
     */
    private lateinit var store: Store

    @Before
    fun setUp() {
        server = appWithServer()
        // a current store licensed for Temp; without a token the main screen opens on sign-in, whose menu has Settings too
        Preferences.zyToken = ""
        store = StoreManager.createStoreWithNumber("1001")
        // The license and name are set inside RealmService's update block, the store being a Realm
        // object.
        RealmService.getInstance().update { store.licensedModules = setOf(AppModule.Temp); store.displayName = "Store 1001" }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        // Cleared here as well as in tearDown, since another test class may have left data behind.
        clearSharedData()
    }

    @After
    fun tearDown() {
        // Screens are closed before the server they may still be talking to is stopped.
        closeScreens()
        server.stop()
        clearSharedData()
    }

    /** The shared and users' databases outlive a test (another class's too): what a test stored there goes. */
    private fun clearSharedData() {
        DatabaseConfig.removeDataAndCloseDriver()
        // Deletes the store's users one by one from the users database.
        UserUseCase.getUsers(store.number).forEach { usersDatabase.userQueries.delete(it.id) }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment in main_frame, which is how the tests tell which screen is showing.
     */
    private fun MainActivity.mainScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame)

    /** Left menu "Settings", then the settings root's "Store settings" row. */
    private fun openStoreSettings(): MainActivity {
        val activity = startScreen(MainActivity::class.java).get()
        idle()
        activity.tapMenuRow(R.string.settings)
        // Each step's screen is checked, so a failure shows which navigation step went wrong.
        assertTrue(activity.mainScreen() is RootSettingsFragment)
        activity.findViewById<TextView>(R.id.root_settings_store).performClick()
        idle()
        assertTrue(activity.mainScreen() is StoreSettingsFragment)
        return activity
    }

    /** Store 1001 signed in to the server stand-in on a portal terminal (seed.json), as saving and syncing need. */
    private fun signInToTheServer() {
        // READ_PHONE_STATE is granted before the terminal login.
        shadowOf(app as Application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        onTerminal("TERMINAL-1")
        // await blocks until LoginUseCase.login reports through its callback; the store token for
        // the app's own services is fetched afterwards.
        await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
    }

    @Test
    fun numericSettingsAreStoredWithinTheirBoundsAndMarkedForSaving() {
        val activity = openStoreSettings()
        // Setting the text alone is enough: the screen stores the value as it changes, with no
        // save step.
        activity.findViewById<EditText>(R.id.settingsAdvancedFrequency).setText("15")
        // isModified marks the store settings as needing to be saved to the server.
        assertEquals(15, store.storeSettings.settingsTemperatureFrequency)
        assertTrue(store.storeSettings.isModified)
        // an empty or zero frequency is stored as 1
        activity.findViewById<EditText>(R.id.settingsAdvancedFrequency).setText("0")
        assertEquals(1, store.storeSettings.settingsTemperatureFrequency)
        // an accuracy threshold above 1 is stored as 1
        activity.findViewById<EditText>(R.id.settingsAdvancedAccuracyThreshold).setText("1.5")
        // 1.5 is clamped down to 1f.
        assertEquals(1f, store.storeSettings.settingsImageRecognitionAccuracyThreshold)
    }

    @Test
    fun aNumberTooLongForTheFrequencyOrSampleSizeKeepsTheLastValue() {
        val activity = openStoreSettings()
        val frequency = store.storeSettings.settingsTemperatureFrequency
        val sampleSize = store.storeSettings.settingsTemperatureSampleSize
        // 99 999 999 999 is larger than the largest Int, 2 147 483 647; the test expects both
        // settings to keep their earlier values.
        activity.findViewById<EditText>(R.id.settingsAdvancedFrequency).setText("99999999999")
        activity.findViewById<EditText>(R.id.settingsAdvancedSampleSize).setText("99999999999")
        assertEquals(frequency, store.storeSettings.settingsTemperatureFrequency)
        assertEquals(sampleSize, store.storeSettings.settingsTemperatureSampleSize)
    }

    @Test
    fun theChosenMeasurementModeIsStoredAndShown() {
        val activity = openStoreSettings()
        activity.findViewById<android.view.View>(R.id.measurementModeContainer).performClick()
        idle()
        // The mode choices appear in a popup window whose second child holds one button per mode.
        val popup = shadowOf(app as Application).latestPopupWindow.contentView as LinearLayout
        val buttons = popup.getChildAt(1) as LinearLayout
        (0 until buttons.childCount).map { buttons.getChildAt(it) as Button }
            .first { it.text == MeasurementMode.ItemList.display }.performClick()
        idle()
        // The stored setting is turned back into a mode with MeasurementMode.create.
        assertEquals(MeasurementMode.ItemList, MeasurementMode.create(store.storeSettings.settingsMeasurementMode))
        assertEquals(MeasurementMode.ItemList.display, activity.findViewById<TextView>(R.id.measurementModeText).text.toString())
    }

    @Test
    fun enforcingPinsWithoutTheRightIsRevertedWithAWarning() {
        val activity = openStoreSettings()
        val switch = activity.findViewById<MySwitch>(R.id.switch_enforce_pins)
        val before = switch.isChecked
        // This test grants no right to change store settings, so the switch is expected to flip
        // back and a warning dialog to show.
        switch.isChecked = !before
        idle()
        assertEquals(before, switch.isChecked)
        val warning = ShadowDialog.getLatestDialog()
        assertTrue(warning.isShowing)
        // The shared enforcePins setting must keep its earlier value.
        assertEquals(before, com.bridabex.nomeMp.data.NomeMpSharedSettings(store.number).enforcePins)
    }

    @Test
    fun enforcingPinsRefusedForThePickedUserRevertsTheSwitch() {
        // With the right granted, turning the switch on asks for a user to be picked from a list.
        UserDefaultsHelper.getInstance(app).setCanModifyStoreSettings(app, true)
        // Added with an empty PIN and no role given.
        addUser(store.number, "Bob", pin = "")
        val activity = openStoreSettings()
        val switch = activity.findViewById<MySwitch>(R.id.switch_enforce_pins)
        switch.isChecked = true
        tapRow(com.bridabex.users.R.id.recycler, 0) // Bob, an employee
        assertFalse(switch.isChecked)
        assertFalse(com.bridabex.nomeMp.data.NomeMpSharedSettings(store.number).enforcePins)
        // The refusal shows as a platform AlertDialog with the permission-denied message.
        assertEquals(activity.getString(R.string.permission_denied_message), shadowOf(ShadowDialog.getLatestDialog() as android.app.AlertDialog).message)
    }

    @Test
    fun theSessionTimeoutIsSetAfterPickingAUserWithTheRight() {
        UserDefaultsHelper.getInstance(app).setCanModifyStoreSettings(app, true)
        // A manager, whose pick is expected to be accepted.
        addUser(store.number, "Ann", pin = "", roleType = RoleType.Manager)
        val activity = openStoreSettings()
        activity.findViewById<TextView>(R.id.user_session_timeout_label).performClick()
        tapRow(com.bridabex.users.R.id.recycler, 0)
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // Searches the dialog's view tree depth first and returns the first DurationPicker found.
        fun picker(v: android.view.View): DurationPicker? = v as? DurationPicker
            ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        // 900 s is 15 minutes, shown on the label as 0:15:00.
        picker(dialog.window!!.decorView)!!.duration = 900
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // userSessionTimeout is a Kotlin Duration, compared here in whole seconds.
        assertEquals(900L, com.bridabex.nomeMp.data.NomeMpSharedSettings(store.number).userSessionTimeout.inWholeSeconds)
        assertEquals("0:15:00", activity.findViewById<TextView>(R.id.user_session_timeout_label).text.toString())
        assertTrue(store.storeSettings.isModified)
    }

    @Test
    fun theScheduleRowOpensTheScheduleEditor() {
        val activity = openStoreSettings()
        activity.findViewById<View>(R.id.divEnableTimeframes).performClick()
        idle()
        assertTrue(activity.mainScreen() is EditScheduleFragment)
    }

    @Test
    fun aChangedSettingIsSavedFromTheLeftMenu() {
        signInToTheServer()
        // Grants the right to update store settings before the save is attempted.
        UserDefaultsHelper.getInstance(app).setCanUpdateStoreSettings(app, true)
        val activity = openStoreSettings()
        activity.findViewById<MySwitch>(R.id.switch_automatic_prompt).performClick()
        assertTrue(store.storeSettings.isAutomaticallyPromptForNextTask)
        // Back leaves the store settings screen; the left menu's save entry is used next and
        // confirmed in its dialog.
        activity.onBackPressed()
        idle()
        activity.tapMenuRow(R.string.save_settings_left_menu)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        val saved = activity.getString(R.string.the_settings_have_been_saved_)
        val deadline = System.currentTimeMillis() + 10_000
        // Text of the newest dialog's message view, or "null" when it has none.
        val shown = { ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message)?.text.toString() }
        // The save finishes in the background; poll every 20 ms, idling the main looper, for up to
        // 10 s.
        while (shown() != saved && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        assertEquals(saved, shown())
        // Once saved, the settings are no longer marked modified.
        assertFalse(store.storeSettings.isModified)
    }

    @Test
    fun updatingTheConfigurationSyncsTheStoreThenGoesHome() {
        signInToTheServer()
        val activity = openStoreSettings()
        activity.findViewById<View>(R.id.updateConfigurationLayout).performClick()
        // The confirmation that follows is a platform AlertDialog, accepted with its positive
        // button.
        idle()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // home is a fresh main screen once the sync has finished
        val deadline = System.currentTimeMillis() + 20_000
        // The activity finishing is taken as the sign the sync has ended; waits up to 20 s.
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) { Thread.sleep(20); idle() }
        // A new MainActivity must have been started as home.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The sync is expected to have stored measurement programs for the store.
        assertTrue(RealmService.getmRealm().where(MeasurementProgram::class.java).equalTo("storeId", store.id).findAll().isNotEmpty())
    }

    @Test
    fun offlineRecognitionIsSwitchedForTheStore() {
        val activity = openStoreSettings()
        // Offline recognition has its own fragment, opened from this row.
        activity.findViewById<android.view.View>(R.id.layout_offline_image_recognition).performClick()
        idle()
        assertTrue(activity.mainScreen() is OfflineRecognitionSettingFragment)
        val switch = activity.findViewById<MySwitch>(R.id.switch_offline_recognition)
        val before = store.storeSettings.isOfflineRecognitionEnabled
        switch.isChecked = !before
        // Flipping the switch writes straight into the store settings and marks them modified.
        assertEquals(!before, store.storeSettings.isOfflineRecognitionEnabled)
        assertTrue(store.storeSettings.isModified)
    }
}
