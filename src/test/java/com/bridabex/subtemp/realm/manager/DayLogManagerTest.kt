/*
 * Checks DayLogManager against a fresh Realm for each test. One test creates today's day log for a
 * store made by StoreManager, then finds it again by the store's id. The other builds four day
 * logs with different removal dates and checks which ones removeVeryOldDayLogs deletes. Both tests
 * read back through RealmService, so all state lives in the uniquely named default Realm set up
 * before each test.
 */
package com.bridabex.subtemp.realm.manager

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DayLogManagerTest {
    private val service = RealmService.getInstance()

    /**
     * Runs before each test. Naming the default configuration after a random UUID gives every test
     * an empty database, so day logs from one test never count in another.
     */
    @Before
    fun freshRealm() {
        setupApplicationDependencies(ApplicationProvider.getApplicationContext())
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    @Test
    fun todaysDayLogIsCreatedForTheStoreAndFoundAgain() {
        val store = StoreManager.createStoreWithNumber("1001")
        // Before any day log exists for the store, a new one is due. After createNewDaylog, the
        // same check must answer false.
        assertTrue(DayLogManager.shouldCreateNewDaylog(store))

        val dayLog = DayLogManager.getInstance().createNewDaylog(store)

        assertFalse(DayLogManager.shouldCreateNewDaylog(store))
        // The log found for today by store id must be the very record just created. The store must
        // also be reachable from the log through its time schedule.
        assertEquals(dayLog.id, DayLogManager.findTodaysDayLog(store.id, RealmService.getmRealm())?.id)
        assertEquals(store.id, dayLog.timeSchedule.store.id)
    }

    @Test
    fun removingOldDayLogsStopsAtTheFirstOneNotYetDue() {
        val now = System.currentTimeMillis()
        // oldest first: [no date, past, future, past]; the walk from the end deletes the last one only
        val logs = listOf(null, now - 1000, now + 86_400_000, now - 1000).map { removal ->
            service.createObject(DayLog::class.java).also { log ->
                service.update { log.forceDateToRemove = removal?.let { Date(it) } }
            }
        }

        DayLogManager.getInstance().removeVeryOldDayLogs(logs)

        // Only the fourth log is expected to be gone. The second log is past due too, yet it must
        // survive because the future-dated third log comes first in the walk from the end. take(3)
        // keeps the ids of the first three logs.
        assertEquals(logs.take(3).map { it.id }.toSet(), service.findAll(DayLog::class.java).map { it.id }.toSet())
    }
}
