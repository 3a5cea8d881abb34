/*
 * Robolectric tests of EquipmentFragment running against a MakerServer started by appWithServer.
 * setUp signs in as store 1002 and makes that store current, authorized and licensed for Sense
 * only, then selects a tenant. It also inserts one freezer type, one reach-in freezer unit and one
 * sensor with the shared EUI into the local database. Each test opens MainActivity and takes the
 * EquipmentFragment from its main frame. It then clicks views, calling idle so that posted
 * main-thread work runs before each check, while waitUntil covers network work. tearDown closes
 * screens, stops the server and removes the database, so no data carries over between tests.
 */
package com.bridabex.subtemp.gotemp360

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Equipment
import com.bridabex.nomeMp.data.EquipmentType
import com.bridabex.nomeMp.data.Sensor
import com.bridabex.nomeMp.data.SensorType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.useCase.EquipmentUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.subtemp.widget.ActionBar
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import kotlinx.datetime.Instant
import makerserver.MakerServer
import com.bridabex.users.appWithServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Sense screen (left menu "Sense", home of a store licensed for Sense only): list, sensor details, unlink, link and readings history, over the server stand-in's store 1002 and its reach-in freezer sensor. */
@RunWith(RobolectricTestRunner::class)
class EquipmentFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var server: MakerServer
    /**
     * The same EUI is used for the inserted sensor, the server readings and the assertions.
     */
    private val eui = "00-11-22-33-44-55-66-77"

    @After
    fun tearDown() {
        closeScreens()
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    /**
     * Runs every task queued on the main looper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitUntil(done: () -> Boolean) {
        // Checks up to 250 times, 20 ms apart, idling between checks, which allows about five
        // seconds. If the condition never holds, the final assertTrue fails the test.
        repeat(250) { if (!done()) { Thread.sleep(20); idle() } }
        assertTrue(done())
    }

    /**
     * Reads only the rows laid out as children, in order, taking each row's name text and EUI
     * text. A row without one of those views adds only the other string.
     */
    private fun View.rowTexts(): List<String> {
        val list = findViewById<RecyclerView>(R.id.equipmentSensorsWithStatusRecycler)
        return (0 until list.childCount).flatMap { row ->
            listOf(R.id.equipment_name_text, R.id.device_EUI).mapNotNull { list.getChildAt(row).findViewById<TextView>(it)?.text?.toString() }
        }
    }

    @Before
    fun setUp() {
        server = appWithServer()
        // The token is emptied first and then set to the token the server returns when store 1002
        // signs in.
        Preferences.zyToken = ""
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1002", "5678", null, null)).blockingGet().token
        val store = StoreManager.createStoreWithNumber("1002")
        // With Sense as the only licensed module, the main screen's home is EquipmentFragment,
        // which open casts to.
        RealmService.getInstance().update { store.isAuthorized = true; store.licensedModules = setOf(AppModule.Sense) }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        val type = EntityId("freezer", "1002")
        val unit = EntityId("reach-in-freezer", "1002")
        getDatabase().equipmentTypeQueries.insert(EquipmentType(type, "freezer", "1002", "Freezer", "1", true, "", -25f, -15f, true, 60, null))
        getDatabase().equipmentQueries.insert(Equipment(unit, "reach-in-freezer", "1002", "Reach-in freezer", "reach-in-freezer", type, 0))
        // The sensor is tied to the unit through its last argument, and details and unlinking use
        // that link.
        getDatabase().sensorQueries.insert(Sensor(EntityId("sensor-1", "1002"), "sensor-1", "1002", eui, SensorType.laird, "S1",
            Instant.fromEpochMilliseconds(0), unit))
    }

    /** The app's main screen for a store licensed for Sense only: its home is the Sense screen, shown once the sensors' readings are loaded. */
    private fun open(): Pair<EquipmentFragment, View> {
        val main = startScreen(MainActivity::class.java).get()
        idle()
        val fragment = main.supportFragmentManager.findFragmentById(R.id.main_frame) as EquipmentFragment
        val root = fragment.requireView()
        // The spinner stopping marks the sensor readings as loaded, so the rows are in place
        // before a test reads them.
        waitUntil { !root.findViewById<SwipeRefreshLayout>(R.id.swipeLayout).isRefreshing }
        return fragment to root
    }

    /**
     * On the default Equipment tab this is the reach-in freezer row.
     */
    private fun View.firstRow() = findViewById<RecyclerView>(R.id.equipmentSensorsWithStatusRecycler).getChildAt(0)

    @Test
    fun theStoresEquipmentAndSensorsAreListedAndASensorsDetailsCloseBackToTheList() {
        val (fragment, root) = open()
        assertEquals(listOf("Reach-in freezer"), root.rowTexts())

        root.findViewById<View>(R.id.btn_sensors).performClick()
        idle()
        assertTrue(eui in root.rowTexts())

        root.findViewById<RecyclerView>(R.id.equipmentSensorsWithStatusRecycler).getChildAt(0).performClick()
        idle()
        assertTrue(root.findViewById<View>(R.id.unlink_btn) != null)
        // With details open, back closes them and returns true; on the plain list, back returns
        // false, as shown at the end.
        assertTrue(fragment.onBackPressed())
        idle()
        assertEquals(null, root.findViewById<View>(R.id.unlink_btn))
        // the list comes back on the Sensors tab, and the Equipment tab shows the equipment again
        assertTrue(eui in root.rowTexts() && root.findViewById<RadioButton>(R.id.btn_sensors).isChecked)
        root.findViewById<View>(R.id.btn_equipment).performClick()
        idle()
        assertEquals(listOf("Reach-in freezer"), root.rowTexts())
        assertFalse(fragment.onBackPressed())
    }

    @Test
    fun unlinkingASensorFromItsDetailsRemovesItAndGoesBack() {
        val (_, root) = open()
        root.findViewById<View>(R.id.btn_sensors).performClick()
        idle()
        root.findViewById<RecyclerView>(R.id.equipmentSensorsWithStatusRecycler).getChildAt(0).performClick()
        idle()
        // one Unlink in the details: the row's own button is only shown in the list, which binds it
        assertEquals(View.GONE, root.findViewById<View>(R.id.unlink_sensor_btn).visibility)
        root.findViewById<View>(R.id.unlink_btn).performClick()
        waitUntil { root.findViewById<View>(R.id.unlink_btn) == null }
        // Unlinking removes the sensor from the local database as well as from the list.
        assertEquals(emptyList<Sensor>(), EquipmentUseCase.loadSensors("1002"))
        waitUntil { eui !in root.rowTexts() }
    }

    @Test
    fun aUnitsReadingsHistoryChartsItsSensorsReadingsFromTheServer() {
        // Truncating to whole seconds keeps Instant.toString free of fractions. Readings are added
        // at two hours and one hour before now, at -18.0 and -17.0.
        val now = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
        listOf(2L to -18.0, 1L to -17.0).forEach { (hours, temperature) ->
            server.data().getAsJsonArray("sensorReadings").add(JsonObject().apply {
                addProperty("eui", eui); addProperty("date", now.minusSeconds(hours * 3600).toString()); addProperty("temperature", temperature)
            })
        }
        val (_, root) = open()
        root.firstRow().performClick()
        idle()
        // The action bar's extra right button opens the unit's readings history.
        root.findViewById<ActionBar>(R.id.actionBar).rightExtraImageButton.performClick()
        waitUntil { root.findViewById<View>(R.id.chart_readings)?.visibility == View.VISIBLE }
        assertEquals(eui, root.findViewById<TextView>(R.id.text_sensor_EUI).text.toString())
        // Both server readings must reach the single data set; it may hold more entries.
        assertTrue(root.findViewById<LineChart>(R.id.chart_readings).data!!.dataSets.single().entries.size >= 2)
    }

    @Test
    fun aSensorEnteredOnAUnitsDetailsIsLinkedToTheUnit() {
        // the terminal's serial, which the portal client sends (its permission is asked for at sign-in)
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        // ANDROID_ID is set to T-1 so the portal client has a value to send.
        android.provider.Settings.Secure.putString(app.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "T-1")
        val (_, root) = open()
        root.firstRow().performClick()
        idle()
        root.findViewById<View>(R.id.btn_link_new_sensor).performClick()
        idle()
        root.findViewById<View>(R.id.enter_manually_button).performClick()
        idle()
        val entry = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The text is entered in lowercase, while the next lines look for uppercase, so linking
        // stores the EUI uppercased.
        entry.window!!.decorView.editText()!!.setText("aabbccddeeff0011")
        entry.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { EquipmentUseCase.loadSensors("1002").any { it.EUI == "AABBCCDDEEFF0011" } }
        // The new sensor must carry the unit's id, which shows it was linked to that unit and not
        // just stored.
        assertEquals(EntityId("reach-in-freezer", "1002"), EquipmentUseCase.loadSensors("1002").single { it.EUI == "AABBCCDDEEFF0011" }.equipmentId)
    }

    /**
     * Depth-first search that returns the first EditText in the view tree, or null if there is
     * none.
     */
    private fun View.editText(): EditText? =
        this as? EditText ?: (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).editText() } }
}
