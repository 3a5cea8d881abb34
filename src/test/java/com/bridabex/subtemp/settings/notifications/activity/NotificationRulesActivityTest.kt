/*
 * Robolectric tests run the notification rules screen against a local MakerServer and check both
 * the views and the rules the server stores. setUp signs store 1002 in, saves it to Realm as
 * authorized with Sense as its only licensed module, makes it the current store, selects a tenant
 * and inserts one freezer equipment type. tearDown closes screens, stops the server and removes
 * the database data. Saving and loading rules finish asynchronously, so waitUntil polls while
 * idling the main looper, and rules() reads the server's stored rules under its lock.
 */
package com.bridabex.subtemp.settings.notifications.activity

import com.bridabex.users.tapMenuRow
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.gotemp360.EquipmentFragment
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.google.gson.JsonObject
import makerserver.MakerServer
import com.bridabex.users.appWithServer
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

/** Settings → Notification rules, for store 1002 licensed for Sense only, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class NotificationRulesActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        server = appWithServer()
        // The token is cleared before signing in, then set to the token the sign-in returns;
        // blockingGet waits for that reply.
        Preferences.zyToken = ""
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1002", "5678", null, null)).blockingGet().token
        val store = StoreManager.createStoreWithNumber("1002")
        // The update block marks the store authorized and licenses it for Sense only.
        RealmService.getInstance().update { store.isAuthorized = true; store.licensedModules = setOf(AppModule.Sense) }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        // The one equipment type the rule editor lists, keyed freezer and shown as Freezer.
        getDatabase().equipmentTypeQueries.insert(EquipmentType(EntityId("freezer", "1002"), "freezer", "1002", "Freezer", "1", true, "", -25f, -15f, true, 60, null))
    }

    @After
    fun tearDown() {
        closeScreens()
        server.stop()
        // Runs after the server has stopped, so no request is still using the database.
        DatabaseConfig.removeDataAndCloseDriver()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        // At most 250 checks 20 ms apart, about 5 s; once done() holds, the rest of the repeat
        // returns at once.
        repeat(250) { if (!done()) { Thread.sleep(20); idle() } }
        // Fails the test if the condition never held.
        assertTrue(done())
    }

    /**
     * Depth-first search for the first EditText in a view tree; null if it has none.
     */
    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }

    /**
     * A missing notificationRules array gives an empty list.
     */
    private fun rules() = synchronized(server) { server.data().getAsJsonArray("notificationRules")?.map { it as JsonObject }.orEmpty() }

    @Test
    fun aRuleMadeFromSettingsIsValidatedSavedListedAndHomeRestartsTheMainScreen() {
        val main = startScreen(MainActivity::class.java).get()
        idle()
        // The main screen opens on the equipment list.
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_frame) is EquipmentFragment)
        main.tapMenuRow(R.string.settings)
        main.findViewById<View>(R.id.root_settings_notification_rules).performClick()
        // The settings row starts the rules screen for a result; the test starts it from that same
        // intent.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(MainActivity.REQUEST_CODE_NOTIFICATION_SETTINGS, started.requestCode)
        val rulesScreen = startScreen(NotificationRulesActivity::class.java, started.intent).get()

        rulesScreen.findViewById<View>(R.id.btn_add_rule).performClick()
        val save = rulesScreen.findViewById<View>(R.id.btn_rule_save)
        // Choosing an equipment type alone does not make a valid rule.
        rulesScreen.findViewById<LinearLayout>(R.id.rule_equipment_types).getChildAt(0).performClick()
        assertFalse(save.isEnabled)
        rulesScreen.findViewById<View>(R.id.switch_offline_alerts).performClick()
        // An alert type must also be on before saving is allowed.
        assertTrue(save.isEnabled)
        rulesScreen.findViewById<View>(R.id.txt_offline_duration).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val input = dialog.window!!.decorView.editText()!!
        input.setText("0")
        // A zero duration keeps the dialog's OK button disabled.
        assertFalse(dialog.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled)
        input.setText("45")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The chosen 45 minutes is shown in the row's label.
        assertEquals(app.getString(R.string.minutes, 45), rulesScreen.findViewById<TextView>(R.id.txt_offline_duration).text.toString())
        save.performClick()

        // The list shows the rule once the server has answered the save.
        waitUntil { rulesScreen.findViewById<LinearLayout>(R.id.rules_list)?.childCount == 1 }
        val saved = rules().single()
        assertEquals(listOf("freezer", "45"), listOf(saved["equipmentTypeKeys"].asJsonArray[0].asString, saved["offlineDuration"].asString))
        // Battery alerts were never turned on, so no batteryLevel is sent.
        assertFalse(saved.has("batteryLevel"))
        assertEquals("Freezer", rulesScreen.findViewById<TextView>(R.id.txt_notification_title).text.toString())

        rulesScreen.findViewById<View>(R.id.btn_rules_home).performClick()
        // Robolectric does not deliver activity results, so the rules screen's result code is
        // passed back to the main screen by hand.
        shadowOf(main).receiveResult(started.intent, shadowOf(rulesScreen).resultCode, null)
        assertTrue(main.isFinishing)
        // The main screen finishes and starts itself again.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aListedRuleIsChangedInPlaceAndDeleted() {
        // A rule stored on the server before the screen opens, with a 60 minute offline duration.
        server.data().add("notificationRules", com.google.gson.JsonParser.parseString(
            """[{"id": "r1", "storeNumber": "1002", "equipmentTypeKeys": ["freezer"], "offlineDuration": 60}]"""))
        val screen = startScreen(NotificationRulesActivity::class.java).get()
        waitUntil { screen.findViewById<LinearLayout>(R.id.rules_list).childCount == 1 }
        // The list row describes the rule's offline alert in minutes.
        assertEquals(app.getString(R.string.notification_rule_offline_s, app.getString(R.string.minutes, 60)),
            screen.findViewById<TextView>(R.id.txt_notification_type_description).text.toString())
        // Tapping a listed rule opens it in the editor.
        screen.findViewById<LinearLayout>(R.id.rules_list).getChildAt(0).performClick()

        screen.findViewById<View>(R.id.switch_battery_alerts).performClick()
        screen.findViewById<View>(R.id.txt_battery_level).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.let { it.performItemClick(it, 2, 2L) }
        screen.findViewById<View>(R.id.btn_rule_save).performClick()
        waitUntil { rules().single()["batteryLevel"]?.asInt == 30 }
        // The id and offline duration are unchanged, so the save edited r1 and did not add a rule.
        assertEquals(listOf("r1", "60"), rules().single().let { listOf(it["id"].asString, it["offlineDuration"].asString) })

        waitUntil { screen.findViewById<LinearLayout>(R.id.rules_list)?.childCount == 1 }
        screen.findViewById<LinearLayout>(R.id.rules_list).getChildAt(0).performClick()
        screen.findViewById<View>(R.id.btn_rule_delete).performClick()
        // Deletion must empty both the server's rules and the list.
        waitUntil { rules().isEmpty() && screen.findViewById<LinearLayout>(R.id.rules_list)?.childCount == 0 }
    }
}
