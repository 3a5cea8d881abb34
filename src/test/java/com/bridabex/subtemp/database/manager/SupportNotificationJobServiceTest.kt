/*
 * Runs the support notification sync job against a local MakerServer and checks that notifications
 * queued while the server was down are later sent or dropped. Each test first signs in, so a token
 * is stored. queueWhileOffline stops the server and sends through SVNotificationService, so the
 * send fails and leaves an SVNotifSync row, then sets that row's attachment path. runJob schedules
 * job 3, starts the service by hand and waits until it reports finished, then refreshes the Realm
 * so the test sees the job's changes. The first server's port is kept so that a restarted server
 * answers at the same address.
 */
package com.bridabex.subtemp.database.manager

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.SVNotifSync
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.SVNotificationService
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.users.appWithServer
import kotlinx.coroutines.runBlocking
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Paths

@RunWith(RobolectricTestRunner::class)
class SupportNotificationJobServiceTest {
    private val app get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    private lateinit var server: MakerServer
    private var port = 0

    @Before
    fun signedIn() {
        server = appWithServer()
        // The port is kept so that the server restarted in the first test listens where the client
        // already points.
        port = server.port()
        // Signing in blocks until the server answers, and stores the token in Preferences before
        // any notification is sent.
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
    }

    @After
    fun stopServer() = server.stop()

    /** A notification that can't be sent at once is queued, with the file the queue keeps for it. */
    private fun queueWhileOffline(attachment: File?): SVNotifSync {
        server.stop()
        runBlocking { SVNotificationService().sendNotification("support", "store 1001", "", "", "Logs", "the logs", false, true) }
        // Refreshing moves this Realm to the latest written version, so the row added by the
        // failed send is visible before last() picks it.
        val realm = RealmService.getmRealm().also { it.refresh() }
        val row = realm.where(SVNotifSync::class.java).findAll().last()!!
        // A null attachment stores a null path, which gives a row without a file.
        RealmService.getInstance().update { row.file = attachment?.path }
        return row
    }

    /** Job 3, as MainActivity schedules it, runs until it reports that it finished. */
    private fun runJob() {
        SupportNotificationJobService.scheduleSyncJob(app)
        // getPendingJob yields null when nothing is scheduled under id 3, and the !! then fails
        // the test.
        val job = app.getSystemService(JobScheduler::class.java).getPendingJob(3)!!
        assertEquals(SupportNotificationJobService::class.java.name, job.service.className)
        val service = Robolectric.buildService(SupportNotificationJobService::class.java).create().get()
        // JobParameters has no public constructor; the job reads nothing from it
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        service.onStartJob(unsafe.allocateInstance(JobParameters::class.java) as JobParameters)
        // Polls for up to 10 seconds, idling the main looper every 5 ms, because the job may
        // finish after onStartJob returns. The loop ends as soon as the shadow reports that
        // jobFinished was called.
        val deadline = System.currentTimeMillis() + 10_000
        while (!shadowOf(service).isJobFinished && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        RealmService.getmRealm().refresh()
    }

    @Test
    fun theJobSendsAQueuedNotificationWithItsAttachmentOnce() {
        val attachment = File(app.cacheDir, "logs.txt").apply { writeText("log lines") }
        queueWhileOffline(attachment)
        // A new server from the seed, on the old port, makes the server reachable again before the
        // job runs.
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(port)

        runJob()
        // The second run must find no row left, so the server still holds a single notification.
        runJob()

        val sent = server.data().getAsJsonArray("notifications")
        assertEquals(1, sent.size())
        assertEquals("Logs", sent[0].asJsonObject.get("subject").asString)
        // 9 is the byte length of "log lines", so the file's content was uploaded with the
        // notification.
        assertEquals(9, sent[0].asJsonObject.get("attachmentBytes").asInt)
        assertTrue(RealmService.getmRealm().where(SVNotifSync::class.java).findAll().isEmpty())
    }

    @Test
    fun notificationsThatFailOrCannotBeReadAreDroppedWithTheirAttachment() {
        val attachment = File(app.cacheDir, "logs.txt").apply { writeText("log lines") }
        queueWhileOffline(attachment)
        // A second queued row without a file; its json is then replaced by "{}".
        val unreadable = queueWhileOffline(null)
        RealmService.getInstance().update { unreadable.json = "{}" }

        // The server stays stopped here, so the first row cannot be delivered. Both rows are still
        // deleted, and the first one's file is removed from disk.
        runJob()

        assertTrue(RealmService.getmRealm().where(SVNotifSync::class.java).findAll().isEmpty())
        assertFalse(attachment.exists())
    }
}
