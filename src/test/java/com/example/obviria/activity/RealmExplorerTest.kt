/*
 * Walks the debug screen's Realm Explorer from the app's left menu. It seeds a store and a DayLog
 * linked to that store, with one MeasurementLog in its list. Each screen is started from the
 * intent the previous one launched, through startScreen, so every screen is destroyed after the
 * test. The lists are read by having their adapters build each row's view, and tapped either
 * through a row's own click listener or the list's item click.
 */
package com.example.obviria.activity

import com.bridabex.users.tapMenuRow
import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.obviria.ResourceIds
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.settings.dev.DebugActivity
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.users.appWithServer
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

/** The Maven build is a debug build: the manifest marks the app debuggable, as the app's onCreate reads it. */
@RunWith(RobolectricTestRunner::class)
class RealmExplorerTest {
    /**
     * A getter, so each use reads the current application context.
     */
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private lateinit var server: MakerServer

    /**
     * Gives the test a fresh database and a running server.
     */
    @Before fun setUp() { server = appWithServer() }

    @After fun tearDown() { closeScreens(); server.stop() }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The activity that [from] started last, started the way the system would. */
    private fun started(from: Activity): Activity {
        // Takes the next intent that [from] started, so successive calls return successive
        // intents, and fails if there is none.
        val intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // Starts the screen with the captured intent, so it gets the intent's extras.
        return startScreen(type, intent).get()
    }

    private fun ListView.texts(): List<String> = (0 until adapter.count).map {
        // Each row view is built from the adapter with no view to reuse, so no layout pass is
        // needed. Classes, rows and fields all put their text in class_name_text_view.
        adapter.getView(it, null, this).findViewById<TextView>(ResourceIds.class_name_text_view).text.toString()
    }

    /** Taps the row whose text starts with [prefix] (a list's own click, else the row's). */
    private fun ListView.tap(prefix: String) {
        // The prefix must match a row; with no match the position is -1.
        val position = texts().indexOfFirst { it.startsWith(prefix) }
        val row = adapter.getView(position, null, this)
        // Some lists handle clicks on the row view, others through the list's item-click listener;
        // the test uses whichever the row offers.
        if (row.hasOnClickListeners()) row.performClick() else shadowOf(this).performItemClick(position)
        idle()
    }

    @Test
    fun fromTheDebugScreenTheExplorerListsClassesRowsAndAnObjectsFieldsFollowingLinksAndLists() {
        // An empty token, as for a signed-out app.
        Preferences.zyToken = ""
        val store = StoreManager.createStoreWithNumber("5001")
        EntityManager.setCurrentStore(app, store)
        val service = RealmService.getInstance()
        val dayLog = service.createObject(DayLog::class.java)
        // All writes happen in one update block: the store is licensed for Temp, and the DayLog
        // gets its store, today's date and one MeasurementLog.
        service.update { store.licensedModules = setOf(AppModule.Temp); dayLog.store = store; dayLog.day = Date(); dayLog.measurementLogs.add(service.createObject(MeasurementLog::class.java)) }

        // left menu "Settings" -> the developer row -> the debug screen's "Realm Explorer"
        val main = startScreen(MainActivity::class.java).get()
        // Lets the main screen finish starting before its menu is tapped.
        idle()
        main.tapMenuRow(R.string.settings)
        main.findViewById<View>(R.id.root_settings_developer).performClick()
        // The developer row launches DebugActivity, which started() now brings up.
        val debug = started(main) as DebugActivity
        val form = debug.findViewById<RecyclerView>(R.id.recyclerView)
        // Forces a layout tall enough for the RecyclerView to create every row of the form, so the
        // "Realm Explorer" row can be found among its children.
        form.measure(0, 0); form.layout(0, 0, 1080, 10000)
        (0 until form.childCount).map { form.getChildAt(it) as ViewGroup }
            .first { (it.getChildAt(0) as TextView).text.toString() == "Realm Explorer" }.performClick()

        // The class list that the explorer row launched.
        val classes = started(debug)
        val classList = classes.findViewById<ListView>(ResourceIds.classes_listview)
        assertTrue(classList.texts().containsAll(listOf("DayLog", "Store")))
        classList.tap("DayLog")
        // The rows screen for DayLog lists its only object, by id.
        val rows = started(classes).findViewById<ListView>(ResourceIds.rows_listview)
        assertEquals(listOf(dayLog.id), rows.texts())
        rows.tap(dayLog.id)
        // The list's context is the rows screen, which started the DayLog screen.
        val dayLogScreen = started(rows.context as Activity)
        val fields = dayLogScreen.findViewById<ListView>(ResourceIds.fields_listview)
        // Fields read "name:  value" with lower-case names; a link shows its class name and an
        // unset field shows null.
        assertTrue(fields.texts().containsAll(listOf("id:  ${dayLog.id}", "store:  Store", "daylognote:  null")))

        // a link opens the linked object, a list the rows of its elements
        fields.tap("store:")
        // Tapping the store link opened the Store object, whose number is the 5001 created above.
        assertTrue(started(dayLogScreen).findViewById<ListView>(ResourceIds.fields_listview).texts().contains("number:  5001"))
        fields.tap("measurementlogs:")
        // The list field opens a rows screen; since started() consumed the previous intent, this
        // is the new screen.
        val elements = started(dayLogScreen)
        assertEquals("MeasurementLog", elements.findViewById<TextView>(ResourceIds.class_name_title_text_view).text.toString())
        // One row, the single MeasurementLog added to the DayLog.
        assertEquals(1, elements.findViewById<ListView>(ResourceIds.rows_listview).adapter.count)
    }
}
