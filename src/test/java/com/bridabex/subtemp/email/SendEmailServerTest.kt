/*
 * Drives SendEmailServerActivity against a MakerServer seeded from stubs/server/seed.json and
 * reads what the server recorded. Before each test, a current store is set and the app is pointed
 * at the LOCAL environment on the server's port. screen builds the activity from a
 * SendEmailServerInput carrying one small PDF from the cache directory. send types a user message
 * and taps the action bar's right button. The tests cover a successful send, an empty recipient
 * list that keeps the screen open with a dialog, and recreating the activity.
 */
package com.bridabex.subtemp.email

import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.R
import com.bridabex.subtemp.reportview.ReportFixture
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.widget.ActionBar
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.nio.file.Paths

/**
 * The e-mail screen against the server stand-in, which keeps each notification it receives (POST
 * SubwayService/Support/Notification) in "notifications", with the size of its attachment as "attachmentBytes".
 */
@RunWith(RobolectricTestRunner::class)
class SendEmailServerTest {
    private lateinit var server: MakerServer

    @Before
    fun startServer() {
        EntityManager.setCurrentStore(ApplicationProvider.getApplicationContext(), ReportFixture().store) // as after sign-in
        // Port 0 lets the server take any free port, which is then handed to ServerEnvironments so
        // the LOCAL environment reaches it.
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun screen(recipients: List<String>): ActivityController<SendEmailServerActivity> {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The file holds the 8 characters of "%PDF-1.4", and the attachment size check relies on
        // that count.
        val file = File(context.cacheDir, "Daily Report.pdf").apply { writeText("%PDF-1.4") }
        val input = SendEmailServerInput("Daily Report", "Daily Report 1001", "<p>Attached.</p>", recipients, listOf(file.path), true, true)
        // setup() takes the activity through create, start and resume, so its views can be found
        // right away.
        return Robolectric.buildActivity(SendEmailServerActivity::class.java, SendEmailServerActivity.intent(context, input)).setup()
    }

    private fun send(recipients: List<String>): SendEmailServerActivity {
        val activity = screen(recipients).get()
        activity.findViewById<EditText>(R.id.userFeedback).setText("Fridge 2 was warm")
        activity.findViewById<ActionBar>(R.id.actionBar).rightButton.performClick()
        // Runs the tasks the tap posted to the main looper. For an empty recipient list, this is
        // enough for the dialog to appear.
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun theReportGoesOutWithTheUsersMessageAboveTheScreensMessage() {
        val activity = send(listOf("chef@example.com"))
        repeat(100) { if (!activity.isFinishing) { Thread.sleep(50); ShadowLooper.idleMainLooper() } } // sent on the IO scheduler, as the app does

        // single() fails the test if no notification or more than one notification arrived.
        val sent = server.data().getAsJsonArray("notifications").single().asJsonObject
        assertEquals("chef@example.com", sent["to"].asString)
        assertEquals("Daily Report 1001", sent["subject"].asString)
        // The body is the typed feedback, then "<br><br>", then the input's HTML body.
        assertEquals("Fridge 2 was warm<br><br><p>Attached.</p>", sent["body"].asString)
        assertEquals(8, sent["attachmentBytes"].asInt) // "%PDF-1.4"
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withoutRecipientsNothingIsSentAndTheScreenStays() {
        val activity = send(listOf())

        // If nothing was ever posted, the array may be absent, and an absent array counts as
        // empty.
        assertTrue(server.data().getAsJsonArray("notifications")?.isEmpty ?: true)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun turningTheDeviceKeepsTheScreen() {
        // recreate() destroys and rebuilds the activity, as on a configuration change, before the
        // view lookup.
        val activity = screen(listOf("chef@example.com")).recreate().get()

        assertNotNull(activity.findViewById<EditText>(R.id.userFeedback))
    }
}
