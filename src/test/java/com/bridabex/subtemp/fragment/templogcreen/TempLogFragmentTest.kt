/*
 * Shows `TempLogFragment` for the fixture's lunch interval inside `Host`, an activity that
 * implements the fragment's listener and measure navigator. It then checks listing, cell taps,
 * notes, cooked amounts and syncing with a local stub server. `startTempLog` commits the fragment
 * synchronously and lays out its list at a fixed size, so rows exist as child views. After each
 * tap, the main looper is idled, and the list is laid out again, so a dialog, popup or new row can
 * be found. The server test waits on real threads with `waitFor`, because its answers arrive off
 * the main thread.
 */
package com.bridabex.subtemp.fragment.templogcreen

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bridabex.subtemp.R
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.measure.MeasureFlowRoute
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import makerserver.MakerServer
import java.nio.file.Paths
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import com.bridabex.users.addUser
import com.bridabex.users.startScreen
import com.bridabex.users.usersTestSetup
import com.bridabex.users.useCases.UserSessionUseCase
import kotlin.time.Duration.Companion.seconds

@RunWith(RobolectricTestRunner::class)
class TempLogFragmentTest : TempLogFixture() {

    /** Hosts the temp log as the main screen does, and keeps the entries it is asked to measure. */
    class Host : AppCompatActivity(), OnTempLogFragmentInteractionListener, MeasureFlow.Navigator {
        /**
         * Collects every entry passed to `onTakeMeasurementClicked`, in order. The other callbacks
         * are no-ops, so taps that route there leave no trace.
         */
        val toMeasure = mutableListOf<MeasurementLogEntry>()

        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before `super.onCreate`, so the theme is in place when the activity and the
            // fragment's views are created.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }

        override fun onTakeMeasurementClicked(measurementLogEntry: MeasurementLogEntry, measurementSession: MeasurementSession?, callback: ((Boolean) -> Unit)?) {
            toMeasure += measurementLogEntry
        }

        override fun onTempLogFragmentInteraction(measurementLogEntry: MeasurementLogEntry) {}
        override fun onTakeMeasurementsClicked(dayLog: DayLog, measurementLog: MeasurementLog?) {}
        override fun onTakeCorrectiveActionNow(measurementSession: MeasurementSession) {}
        override fun navigate(route: MeasureFlowRoute) {}
    }

    private lateinit var host: Host

    /** The temp log of lunch in its host, with its list laid out. */
    private fun startTempLog(): RecyclerView {
        // `commitNow` adds the fragment synchronously, so its view exists for `findViewById` right
        // away.
        host = startScreen(Host::class.java).get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TempLogFragment.newInstance(dayLog.id, intervals[1].uuid))
            .commitNow()
        return host.findViewById<RecyclerView>(R.id.tempLogRecyclerView).also { it.layOut() }
    }

    /**
     * Idles first, so queued adapter updates are applied. A `RecyclerView` has no child rows until
     * it is measured and laid out; 1080×1920 is the size used every time.
     */
    private fun RecyclerView.layOut() {
        shadowOf(Looper.getMainLooper()).idle()
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    @Test
    fun theTempLogListsTheIntervalsItemsAndSendsATappedCellToBeMeasured() {
        val soup = entry(lunchLog, "Soup")
        val list = startTempLog()

        val row = list.getChildAt(0)
        // A row's title is the item name and container name joined by " - ".
        assertEquals("Soup - Pot", row.findViewById<TextView>(R.id.txt_product_name).text.toString())
        // the store measures with a picture: the lunch cell opens the measure screen
        row.findViewById<View>(R.id.btn_row_entry_2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap reaches the host's listener with exactly the soup entry and nothing else.
        assertEquals(listOf(soup), host.toMeasure)
    }

    @Test
    fun aNoteAddedFromTheMenuShowsUnderTheItems() {
        entry(lunchLog, "Soup")
        usersTestSetup()
        // A signed-in user session, valid for 60 seconds.
        UserSessionUseCase.createUserSession(addUser(storeNumber, "Ann"), 60.seconds)
        val list = startTempLog()

        // The temp log is the host's only fragment; its action bar's right button opens the
        // options popup.
        val menu = (host.supportFragmentManager.fragments.single() as TempLogFragment).actionBar!!.rightImageButton
        menu.performClick()
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        // The second option of the popup is "Add note".
        assertEquals("Add note", (options.getChildAt(1) as TextView).text.toString())
        options.getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog's text field is found by searching its view tree.
        dialog.window!!.decorView.findEditText()!!.setText("Fridge door fixed")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lays out again, so the note row added after saving is created.
        list.layOut()

        // The note row comes after all item rows, so it is the last child.
        val note = list.getChildAt(list.childCount - 1)
        assertEquals("Fridge door fixed", note.findViewById<TextView>(R.id.dayLogNote).text.toString())
        // The note is stored on the day log as well as shown.
        assertEquals("Fridge door fixed", dayLog.dayLogNote?.note)
    }

    @Test
    fun aCookedAmountEnteredOnADailyItemIsKeptOnItsSession() {
        // A daily item, with no log, whose program asks for the cooked amount.
        val chicken = entry(null, "Chicken", cooked = true)
        val root = service.createObject(ActionNode::class.java, "cook")
        // A root temperature node gives the program a measuring step.
        service.update { root.resultVariableString = "Temperature"; root.isRepresentsWorkFlowVariable = true; chicken.measurementProgram.rootActionNode = root }
        usersTestSetup()
        UserSessionUseCase.createUserSession(addUser(storeNumber, "Bob"), 60.seconds)
        val list = startTempLog()

        list.getChildAt(0).findViewById<View>(R.id.btn_cook_1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.findEditText()!!.setText("12 pieces")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        list.layOut()

        // The amount is kept on the item's last session and shown on the cook cell.
        assertEquals("12 pieces", chicken.lastMeasurementSession?.cookedAmount)
        assertEquals("12 pieces", list.getChildAt(0).findViewById<TextView>(R.id.btn_cook_1).text.toString())
    }

    @Test
    fun theDayLogIsSentWhenOpenedAndAPullDownBringsInWhatTheServerGotMeanwhile() {
        // Port 0 lets the server pick any free port, which is read back with `port()`.
        val server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        try {
            // Points the app's REST clients at the local server and signs in as the store, so
            // later calls carry its token.
            ServerEnvironments.localPort = server.port()
            Preferences.environment = ServerEnvironments.LOCAL
            Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody(storeNumber, "1234", null, null)).blockingGet().token
            entry(lunchLog, "Soup")
            // `mergeable` is set on the day log before the screen opens.
            service.update { dayLog.mergeable = true } // as the app creates it
            val list = startTempLog()
            val temps = RestClientFactory.temperatureService()
            // Asks the server for changes to this store and day. If a file path comes back, that
            // file is downloaded; otherwise the result is null.
            fun onServer() = temps.checkForChanges(storeNumber, dayLog.day, null).blockingGet().filePath?.let { temps.downloadTemplog(it).blockingGet() }
            // Opening the temp log is expected to upload the day log; the loop waits until the
            // server has it.
            waitFor { onServer() != null }
            val sent = onServer()!!
            val lunch = sent.measurementLogs.single()
            val soup = lunch.measurementLogEntries.single()
            assertEquals("Soup", soup.itemName)

            // meanwhile rice is added on another device
            val rice = soup.copy(key = "rice", itemKey = "Rice", itemName = "Rice", updatedDate = Date())
            // Saves a lunch log holding both entries, so the server now knows of one more item
            // than the device.
            temps.saveTempLog(storeNumber, emptyMap<String, Any>(), sent.copy(measurementLogs = listOf(lunch.copy(measurementLogEntries = listOf(soup, rice)))), null).blockingGet()
            val swipe = host.findViewById<SwipeRefreshLayout>(R.id.tempLogSwipeLayout)
            // `SwipeRefreshLayout` only calls its listener on a real drag, so the private listener
            // is read by reflection and called the way a pull would.
            SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
                .let { (it.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
            // Waits until the refresh spinner stops, which signals that the fetched day log has
            // been handled.
            waitFor { !swipe.isRefreshing }
            list.layOut()

            // Row order isn't asserted, so the titles are sorted. Rows without a product name
            // view, such as a note, are skipped.
            assertEquals(listOf("Rice - Pot", "Soup - Pot"), (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.txt_product_name)?.text?.toString() }.sorted())
        } finally {
            // Stopping in `finally` releases the port even when an assertion fails.
            server.stop()
        }
    }

    /** Runs the main looper until [done] holds (the server answers on another thread). */
    private fun waitFor(done: () -> Boolean) {
        shadowOf(Looper.getMainLooper()).idle()
        // Up to 200 tries, 50 ms apart: about 10 seconds. On timeout it just returns, and the
        // caller's next assertion reports the failure.
        repeat(200) { if (done()) return; Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle() }
    }

    /**
     * Depth-first search: returns the view itself if it is an `EditText`, else the first one found
     * among its children, or null.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }
}
