/*
 * Checks ForceUpgarde's app status check against a JDK HttpServer that always answers
 * UpdateAvailable. The first check goes to the server; its answer reaches the callback and is
 * stored through UserDefaultsHelper together with the update date. A second check on the same
 * activity is answered from that stored state, and the request counter shows the server was asked
 * once.
 */
package com.bridabex.subtemp.forceUpgrade

import android.content.Context
import android.os.Looper
import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.getAppUpdateDate
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.time.Instant
import android.app.Activity

@RunWith(RobolectricTestRunner::class)
class ForceUpgardeTest {

    @Test
    fun anAvailableUpdateIsReportedAndRememberedAndTheServerIsAskedOncePerForeground() {
        // Binding to port 0 picks a free port, and a backlog of 0 leaves the connection queue at
        // the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Incremented by the handler for each request to the status path, so the test can count
        // server calls.
        var requests = 0
        server.createContext("/CommonServices/AppStatus") { exchange ->
            requests++
            val body = """{"appVersionStatus":"UpdateAvailable","updateMessage":"New features","updateDate":"2030-01-01T00:00:00Z"}""".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        try {
            ServerEnvironments.localPort = server.address.port
            Preferences.environment = ServerEnvironments.LOCAL
            SubWayApplication.shouldCheckForAppUpdate = true
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // Stays null until the callback runs, which the loop below waits for.
            var status: AppStatus? = null
            ForceUpgarde().checkStatus(activity, false) { answer, _ -> status = answer }
            val deadline = System.currentTimeMillis() + 10_000
            // Polls for up to 10 seconds, idling the main looper every 5 ms, until the callback
            // has set a status.
            while (status == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
            assertEquals(AppStatus.AppVersionStatus.UPDATEAVAILABLE, status!!.appVersionStatus)
            assertEquals("New features", status!!.updateMessage)
            val defaults = UserDefaultsHelper.getInstance(activity)
            assertEquals("UpdateAvailable", defaults.appUpdateState())
            // The stored date must equal the server's updateDate expressed as epoch milliseconds.
            assertEquals(Instant.parse("2030-01-01T00:00:00Z").toEpochMilli(), getAppUpdateDate(defaults)!!.time)

            // Until the app leaves the foreground, the stored state answers without the server.
            ForceUpgarde().checkStatus(activity, true) { answer, _ -> status = answer }
            // This call passes true, and the answer comes back as UPDATEREQUIRED although the
            // server said UpdateAvailable; the counter stays at 1.
            assertEquals(AppStatus.AppVersionStatus.UPDATEREQUIRED, status!!.appVersionStatus)
            assertEquals(1, requests)
        } finally {
            // Stops the server even when an assertion fails, with no grace period for exchanges
            // still running.
            server.stop(0)
        }
    }
}
