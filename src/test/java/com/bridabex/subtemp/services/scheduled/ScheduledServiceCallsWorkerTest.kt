/*
 * Tests how scheduled server calls are stored in Realm and later sent by the periodic
 * ScheduledCallsService job. Each test signs in as store 1001 against the server from
 * appWithServer and makes that store current. Sending happens off the test thread, so the tests
 * poll Realm, idling the main looper between checks, until the expected status shows or a deadline
 * passes. The first test follows a call whose immediate send fails and the job sends it later; the
 * second checks that the job removes expired calls and sends only the current store's calls.
 */
package com.bridabex.subtemp.services.scheduled

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.users.appWithServer
import makerserver.MakerServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Paths
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class ScheduledServiceCallsWorkerTest {
    @Test
    fun aCallThatFailsAtOnceIsStoredAndSentByThePeriodicJob() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A var because the server is started again on the same port later.
        var server = appWithServer()
        val port = server.port()
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        StoreManager.assignCurrentStoreWithStore(app, StoreManager.createStoreWithNumber("1001"))
        // A measurement-start call for store 1001, due an hour from now.
        val call = ScheduledCall("{\"dayLogId\":\"d1\",\"intervalKey\":\"morning\"}", 2, ScheduledCall.CALL_TYPE_INFORM_SERVER_MEASUREMENT_START,
            Date(System.currentTimeMillis() + 3_600_000), "1001")

        // With the server down, the immediate send (true) fails, and the call is expected to stay
        // stored in Realm.
        server.stop()
        ScheduledServiceCallsWorker.addScheduledServiceCall(call, true)
        val deadline = System.currentTimeMillis() + 10_000
        // Waits up to 10 s for the failed call to be written.
        while (RealmService.getInstance().findAll(ScheduledCall::class.java).isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5)
        }
        // Restarting on the saved port keeps the configured environment pointing at the server; a
        // new sign-in replaces the token.
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(port)
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        // Calls the job's onStartJob directly, with no job parameters, instead of waiting for the
        // system to schedule it.
        Robolectric.buildService(ScheduledCallsService::class.java).create().get().onStartJob(null)
        // refresh lets this Realm see writes made on other threads; polling continues until 10 s
        // past the first deadline.
        while (RealmService.getmRealm().also { it.refresh() }.where(ScheduledCall::class.java).findFirst()?.status != ScheduledCall.STATUS_SUCCESS
            && System.currentTimeMillis() < deadline + 10_000) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        server.stop()

        assertEquals(ScheduledCall.STATUS_SUCCESS, RealmService.getmRealm().where(ScheduledCall::class.java).findFirst()!!.status)
    }

    @Test
    fun thePeriodicJobDropsExpiredCallsAndSendsOnlyTheCurrentStoresCalls() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        val server = appWithServer()
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        StoreManager.assignCurrentStoreWithStore(app, StoreManager.createStoreWithNumber("1001"))
        // Builds a call for the given interval key, store and due time relative to now; the 2 ms
        // sleep keeps the ids apart and in creation order.
        fun call(interval: String, due: Long, store: String) = ScheduledCall("{\"dayLogId\":\"d1\",\"intervalKey\":\"$interval\"}", 2,
            ScheduledCall.CALL_TYPE_INFORM_SERVER_MEASUREMENT_START, Date(System.currentTimeMillis() + due), store)
            .also { Thread.sleep(2) } // a call's id is its creation time in ms
        // the runner takes them in this order, so the other store's call would be sent before the current one
        val otherStore = call("morning", 3_600_000, "1002")
        val expired = call("evening", -1_000, "1001")
        val current = call("morning", 3_600_000, "1001")
        // false stores each call without an immediate send, so only the job can send them.
        listOf(otherStore, expired, current).forEach { ScheduledServiceCallsWorker.addScheduledServiceCall(it, false) }

        val service = Robolectric.buildService(ScheduledCallsService::class.java).create().get()
        service.onStartJob(null)
        val realm = RealmService.getmRealm()
        // Reads a call's status by id after a refresh; null means the call is no longer stored.
        fun status(id: Long) = realm.also { it.refresh() }.where(ScheduledCall::class.java).equalTo("id", id).findFirst()?.status
        val deadline = System.currentTimeMillis() + 10_000
        // Waits until the current call has succeeded and the expired one is gone, or 10 s pass.
        while ((status(current.id) != ScheduledCall.STATUS_SUCCESS || status(expired.id) != null) && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        server.stop()

        assertEquals(ScheduledCall.STATUS_SUCCESS, status(current.id))
        assertEquals(null, status(expired.id))
        // The other store's call is neither sent nor removed.
        assertEquals(ScheduledCall.STATUS_PENDING, status(otherStore.id))
    }
}
