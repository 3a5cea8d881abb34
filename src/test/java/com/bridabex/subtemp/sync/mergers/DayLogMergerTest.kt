/*
 * Tests DayLogMerger.mergeDayLog on a fresh Realm for each test, holding store 1001, a "default"
 * schedule with a "morning" interval and a "cold" ColdHolding program. remote builds a day log
 * with one log, one entry and one session, whose workflow is chosen by the test. With the known
 * "cold" workflow the merge creates the full DayLog. With an unknown workflow it fails with
 * UpdateConfigurationNeeded.
 */
package com.bridabex.subtemp.sync.mergers

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.sync.DayLogJson
import com.bridabex.subtemp.sync.MeasurementLogEntryJson
import com.bridabex.subtemp.sync.MeasurementLogJson
import com.bridabex.subtemp.sync.MeasurementSessionJson
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DayLogMergerTest {
    private val service = RealmService.getInstance()
    private lateinit var store: Store

    @Before
    fun storeWithScheduleAndWorkflow() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A random Realm name gives each test an empty database of its own.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        service.update {
            // The store's primary key is 1, and the program's storeId = 1 below links the program
            // to it.
            store = service.createObject(Store::class.java, 1).apply { number = "1001" }
            service.createObject(TimeSchedule::class.java, "schedule").apply {
                key = "default"
                this.store = this@DayLogMergerTest.store
                timeIntervals.add(service.createObject(TimeInterval::class.java, "morning").apply { key = "morning"; title = "Morning" })
            }
            service.createObject(MeasurementProgram::class.java, "cold").apply { key = "ColdHolding"; type = "ColdHolding"; storeId = 1 }
        }
    }

    private fun remote(workflowId: String): DayLogJson {
        // Entry "e1" for item "chicken" under the given workflow, with one session "s1".
        val entry = MeasurementLogEntryJson("e1", "chicken", null, "Chicken", null, null, "pan", "Pan", workflowId, null, false,
            null, null, null, null, null, null, Date(), listOf(MeasurementSessionJson("s1", Date(), Date(), null, null)))
        return DayLogJson(null, emptyList(), Date(), "2026-12-14", emptyList(), 1, null, "1",
            listOf(MeasurementLogJson("l1", "morning", Date(), "dana", Date(), listOf(entry))), "1001", "default", null, null, null)
    }

    /**
     * Every merge gets a new DayLogMerger on the current Realm and the store created in setup.
     */
    private fun merge(remote: DayLogJson) = DayLogMerger(RealmService.getmRealm()).mergeDayLog(null, remote, Date(), Date(), true, store)

    @Test
    fun aRemoteDayLogIsCreatedWithItsLogsEntriesAndSessions() {
        val result = merge(remote("cold"))

        // Unwraps the success, or fails with the merge's own error so the cause appears in the
        // report.
        val dayLog = (result as? Result.Success<DayLog>)?.obj ?: throw AssertionError((result as Result.Failure).error)
        val log = dayLog.measurementLogs.single()
        assertEquals("morning", log.timeInterval.key)
        val entry = log.measurementLogEntries.single()
        assertEquals("chicken", entry.itemKey)
        assertEquals(listOf("s1"), entry.measurementSessions.map { it.id })
        assertTrue(dayLog.isRemote)
    }

    @Test
    fun anUnknownWorkflowAsksForAConfigurationUpdate() {
        val result = merge(remote("unknown"))

        assertTrue((result as Result.Failure).error is DayLogMerger.MergeError.UpdateConfigurationNeeded)
    }
}
