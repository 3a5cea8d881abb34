/*
 * Tests SyncOrchestrator against a running MakerServer. Before each test the fixture signs in as
 * store 1001 and creates a "default" schedule with a "morning" interval and a "cold" ColdHolding
 * program. Day logs are built with DayLogMerger, and the test checks what the local Realm and the
 * server hold after a one-off or periodic sync. entriesOnServer reads the server's copy back: it
 * asks for today's changes and downloads the file they point to. Syncs finish asynchronously, so
 * tests poll the main looper until a ten-second deadline.
 */
package com.bridabex.subtemp.sync

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startLoggedInRootFlow
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.sync.mergers.DayLogMerger
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.realm.daos.DayLogDAO
import com.bridabex.users.appWithServer
import java.time.Duration
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class SyncOrchestratorTest {
    private val service = RealmService.getInstance()
    private lateinit var server: MakerServer
    private lateinit var store: Store
    /**
     * JUnit creates a new instance for every test, so this start-of-day is computed again for each
     * one.
     */
    private val today = DateHelper.startOfDayForDate(Date())

    @Before
    fun signedInStore() {
        server = appWithServer()
        // A real server token, so uploads and downloads in these tests are authorized.
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        store = StoreManager.createStoreWithNumber("1001")
        // The keys "default", "morning" and "cold" created here are the ones dayLog's JSON refers
        // to, so the merger can resolve them.
        service.update {
            service.createObject(TimeSchedule::class.java, "schedule").apply {
                key = "default"
                this.store = this@SyncOrchestratorTest.store
                timeIntervals.add(service.createObject(TimeInterval::class.java, "morning").apply { key = "morning"; title = "Morning" })
            }
            service.createObject(MeasurementProgram::class.java, "cold").apply { key = "ColdHolding"; type = "ColdHolding"; storeId = store.id }
        }
    }

    @After
    fun stopServer() = server.stop()

    /**
     * Builds a one-entry day log for store 1001 with log id "log-" plus entryKey and interval
     * "morning". The entry's second argument is the item key that the tests compare. For example,
     * dayLog("remote", "chicken") gives log "log-remote" holding item "chicken".
     */
    private fun dayLog(entryKey: String, item: String) = DayLogJson(null, emptyList(), today, "day", emptyList(), 1, null, "1",
        listOf(MeasurementLogJson("log-$entryKey", "morning", Date(), "dana", Date(), listOf(MeasurementLogEntryJson(entryKey, item, null, item,
            null, null, "pan", "Pan", "cold", null, false, null, null, null, null, null, null, Date(), emptyList())))),
        "1001", "default", null, null, null)

    private fun entriesOnServer(): Set<String> =
        RestClientFactory.temperatureService().checkForChanges("1001", today, null).blockingGet().filePath!!
            .let { RestClientFactory.temperatureService().downloadTemplog(it).blockingGet() }
            .measurementLogs.flatMap { log -> log.measurementLogEntries.map { it.itemKey } }.toSet()

    @Test
    fun aLocalAndARemoteDayLogMergeIntoOneThatTheServerThenHolds() {
        // Saves chicken on the server first, so the sync has a remote log to merge with.
        RestClientFactory.temperatureService().saveTempLog("1001", emptyMap<String, Any>(), dayLog("remote", "chicken"), null).blockingGet()
        // Builds the local rice log through a merge. The cast throws if the merge returned a
        // failure.
        val local = (DayLogMerger(RealmService.getmRealm()).mergeDayLog(null, dayLog("local", "rice"), null, today, false, store)
            as Result.Success).obj
        // Marked mergeable and re-stamped inside a write, the local state these tests set up
        // before syncing.
        service.update { local.mergeable = true; local.updateTimestamp(null) }

        var outcome: Boolean? = null
        // sync returns null for stores it skips, so !! makes this test fail on that path.
        SyncOrchestrator.SHARED.sync(store, SyncDayLogFlow.SyncParams.AutomaticUpload)!!.subscribe { outcome = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (outcome == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }

        assertEquals(true, outcome)
        // Both sides end with the union: local rice plus remote chicken.
        assertEquals(setOf("chicken", "rice"), local.measurementLogs.flatMap { log -> log.measurementLogEntries.map { it.itemKey } }.toSet())
        assertEquals(setOf("chicken", "rice"), entriesOnServer())
    }

    /** Today's local day log of the store, with one entry not on the server yet. */
    private fun localDayLog(store: Store) {
        // copy sets the store's number on the log, so the log follows the store even after its
        // number has changed.
        val local = (DayLogMerger(RealmService.getmRealm()).mergeDayLog(null, dayLog("local", "rice").copy(storeNumber = store.number),
            null, today, false, store) as Result.Success).obj
        service.update { local.mergeable = true; local.updateTimestamp(null) }
        // The periodic sync and tenMinutesOn both read the current store, so it has to be set
        // here.
        EntityManager.setCurrentStore(ApplicationProvider.getApplicationContext(), store)
    }

    /** The signed-in periodic sync, ten minutes on. */
    private fun tenMinutesOn() {
        // idleFor advances the main looper's clock by ten minutes, which runs the work scheduled
        // within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10))
        val deadline = System.currentTimeMillis() + 10_000
        // Then waits while the sync of today's local log for the current store is still running.
        // The !! fails if no such log exists.
        while (SyncOrchestrator.SHARED.syncIsRunningObservable(DayLogDAO(RealmService.getmRealm()).findLocal(today, EntityManager.currentStore().id)!!.id)
                .blockingFirst() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
    }

    @Test
    fun thePeriodicSyncUploadsTheCurrentStoresDayLog() {
        localDayLog(store)
        SyncOrchestrator.SHARED.startPeriodicSync()
        tenMinutesOn()
        // Stopped so the periodic timer does not carry into other tests.
        SyncOrchestrator.SHARED.stopPeriodicSync()
        assertEquals(setOf("rice"), entriesOnServer())
    }

    @Test
    fun aRestartedMainScreenKeepsThePeriodicSyncWhenTheOldOneClosesAfterIt() {
        localDayLog(store)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Two root flows start on one host. Disposing the older one after the newer has started
        // must leave the periodic sync running.
        val old = host.startLoggedInRootFlow()
        val restarted = host.startLoggedInRootFlow()
        old.dispose()
        tenMinutesOn()
        restarted.dispose()
        assertEquals(setOf("rice"), entriesOnServer())
    }

    @Test
    fun aSyncOfAGoneDayLogReportsFailureAndNoLongerRuns() {
        var outcome: Boolean? = null
        // "gone" matches no day log, so the sync reports false and the running flag stays false.
        SyncOrchestrator.SHARED.sync("gone", SyncDayLogFlow.SyncParams.ManualUpload).subscribe { outcome = it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, outcome)
        assertEquals(false, SyncOrchestrator.SHARED.syncIsRunningObservable("gone").blockingFirst())
    }

    @Test
    fun aDemoStoresDayLogsAreNotSynced() {
        service.update { store.number = "99999" }
        localDayLog(store)
        // After the store number changes, sync returns null instead of an observable for this
        // store.
        assertNull(SyncOrchestrator.SHARED.sync(store, SyncDayLogFlow.SyncParams.AutomaticUpload))
    }
}
