/*
 * Checks that MeasurementLogCreator.getOrCreateMeasurementLog gives one measurement log per store,
 * interval and day log. A second call with another user name returns the same log, which still
 * holds the first user's name, and the day log lists it once. Store id 2, for which no store was
 * created, makes the call end in an error. The Realm, store 1, the interval and today's day log
 * are all built inline before the calls.
 */
package com.bridabex.subtemp.realm.manager

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeasurementLogCreatorTest {
    private val service = RealmService.getInstance()

    @Test
    fun anIntervalsLogIsCreatedOnceForTheStoresDayLog() {
        setupApplicationDependencies(ApplicationProvider.getApplicationContext())
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        // The store's primary key 1 is the store id passed to the calls below.
        val store = service.createObject(Store::class.java, 1)
        store.number = "1001"
        val interval = service.createObject(TimeInterval::class.java, "lunch")
        service.update { interval.key = "Lunch" }
        val dayLog = service.createObject(DayLog::class.java)
        service.update { dayLog.store = store; dayLog.day = Date() }

        // blockingFirst waits for the first emitted log. The second argument "lunch" matches the
        // interval's primary key, while its key is "Lunch".
        val first = MeasurementLogCreator.getOrCreateMeasurementLog(1, "lunch", "ann", dayLog.id).blockingFirst()
        val again = MeasurementLogCreator.getOrCreateMeasurementLog(1, "lunch", "bob", dayLog.id).blockingFirst()

        assertEquals(first.id, again.id)
        assertEquals("ann", again.username)
        assertEquals(listOf(first.id), dayLog.measurementLogs.map { it.id })
        val otherStore = MeasurementLogCreator.getOrCreateMeasurementLog(2, "lunch", "ann", dayLog.id)
        // materialize turns the error into an onError notification, so blockingFirst returns it
        // instead of throwing.
        assertTrue(otherStore.materialize().blockingFirst().isOnError)
    }
}
