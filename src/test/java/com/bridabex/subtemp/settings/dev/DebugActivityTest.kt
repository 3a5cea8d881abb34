/*
 * Robolectric tests drive the developer debug screen through its list rows and dialogs, then check
 * the effects in Preferences, in the Realm database and on a local portal server. setUp gives
 * every test its own Realm file, so rows written by one test never reach another. Rows are found
 * by title through row(), and dialogs through ShadowDialog.getLatestDialog once the main looper
 * has run. Work that finishes off the main thread is awaited by polling with a five-second
 * deadline, idling the looper between checks so posted callbacks can run.
 */
package com.bridabex.subtemp.settings.dev

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.networking.ServerEnvironments
import com.bridabex.nomeMp.await
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.useCase.LoginUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.utilities.Preferences
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import result.ApiResult
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {

    @Before
    fun setUp() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        Realm.init(app)
        // A random UUID as the file name gives each test an empty database.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    /**
     * Runs every task queued on the main looper; dialogs and click callbacks posted there appear
     * only after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The form row titled [title] (the last one: a header may bear the same title). */
    private fun DebugActivity.row(title: String): ViewGroup {
        val list = findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView has no child views until it is measured and laid out; the 10000 px height
        // lets rows far down the list be laid out too, and rows past it would not be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 10000)
        // Child 0 of each row is its title TextView; last() throws NoSuchElementException when no
        // row has the title.
        return (0 until list.childCount).map { list.getChildAt(it) as ViewGroup }
            .last { (it.getChildAt(0) as TextView).text.toString() == title }
    }

    @Test
    fun syncDayLogsSwitchIsStored() {
        // setup() takes the activity through create, start and resume, so its list is built.
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // A fresh test starts with the setting on.
        assertTrue(Preferences.isSyncDayLogsEnabled)
        (activity.row("Sync DayLogs").getChildAt(1) as Switch).performClick()
        assertFalse(Preferences.isSyncDayLogsEnabled)
    }

    @Test
    fun deletingAllDayLogsEmptiesTheLocalDatabase() {
        val store = StoreManager.createStoreWithNumber("4001")
        val service = RealmService.getInstance()
        // Seeds one DayLog tied to a store and dated now, so the deletion has a row to remove.
        service.createObject(DayLog::class.java).also { service.update { _ -> it.store = store; it.day = Date() } }
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // The row asks for confirmation first; idling shows the dialog.
        activity.row("Delete All DayLogs").performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // the deletion runs on a worker thread
        val dayLogs = { Realm.getDefaultInstance().where(DayLog::class.java).findAll().size }
        val deadline = System.currentTimeMillis() + 5000
        // Checks every 20 ms for up to 5 s; if the rows remain, the assertion below fails.
        while (dayLogs() > 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20); idle()
        }
        assertEquals(0, dayLogs())
    }

    @Test
    fun switchingTheServerWithRemovingTheDatabaseWipesItAndQuits() {
        // A store row that the wipe is expected to remove.
        StoreManager.createStoreWithNumber("4002")
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        activity.row("Server").performClick()
        idle()
        val servers = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the first environment in the list; idling then shows the follow-up question.
        shadowOf(servers.listView).performItemClick(0)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(0, Realm.getDefaultInstance().where(Store::class.java).findAll().size)
        // The first list item is the first standard environment name, so the dialog lists them in
        // that order.
        assertEquals(ServerEnvironments.standardEnvironmentNames()[0], Preferences.environment)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun portalLoginIsAskedForCancellingKeepsItAndContinuingSignsOut() {
        val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
        // Child 1 of the row titled by the portal_login string is its Switch.
        val switch = activity.row(activity.getString(R.string.portal_login)).getChildAt(1) as Switch
        // Turning the switch on asks first; the cancel path follows.
        switch.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        // Cancelling puts the switch back off and leaves the preference unchanged.
        assertFalse(switch.isChecked)
        assertFalse(Preferences.isPortalLoginEnabled)

        // A second attempt, confirmed this time, stores the setting and closes the screen.
        switch.performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Preferences.isPortalLoginEnabled)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun unregisterDeviceRemovesTheTerminalFromItsLocation() {
        // The finally block stops the server even when an assertion fails.
        val server = startPortalServer()
        try {
            onTerminal("TERMINAL-1")
            // Registers the terminal and signs it in, blocking until the login result arrives.
            await<ApiResult<*, String>> { LoginUseCase.login("TERMINAL-1", it) }
            val activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()
            activity.row("Unregister Device").performClick()
            // Reads the serial numbers under the server's lock, since the request that removes the
            // terminal changes the same data.
            val terminals = { synchronized(server) { server.data().getAsJsonArray("terminals").map { it.asJsonObject.get("serialNumber").asString } } }
            val deadline = System.currentTimeMillis() + 5000
            // Polls as above until the terminal is gone or 5 s pass.
            while ("TERMINAL-1" in terminals() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20); idle()
            }
            assertFalse("TERMINAL-1" in terminals())
        } finally {
            server.stop()
        }
    }
}
