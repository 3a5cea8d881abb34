/*
 * Tests of RealmService, each on a new Realm with a random name. They cover key generation,
 * creating with a taken key, createOrUpdate round trips, nested transaction blocks and deleting a
 * DayLog with what hangs off it. service is the shared instance from getInstance. freshRealm sets
 * the new default configuration and passes null to setRealmUI before each test, so each test
 * starts from an empty database.
 */
package com.bridabex.subtemp.realm

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.DayLogNote
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class RealmServiceTest {
    private val service = RealmService.getInstance()

    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    @Test
    fun nextKeyIsOneAboveTheHighestId() {
        // An empty table gives key 1; after ids 3 and 41 the next key is 42, one above the
        // highest, not the count plus one.
        assertEquals(1, service.getNextKey(Store::class.java))
        service.createObject(Store::class.java, 3)
        service.createObject(Store::class.java, 41)
        assertEquals(42, service.getNextKey(Store::class.java))
    }

    @Test
    fun createObjectWithATakenKeyFallsBackToAnotherKey() {
        val first = service.createObject(Store::class.java, 5)
        // The second create with key 5 gets some other id, both objects are stored, and no
        // transaction is left open.
        val second = service.createObject(Store::class.java, 5)
        assertEquals(5, first.id)
        assertNotEquals(5, second.id)
        assertEquals(2, service.findAll(Store::class.java).size)
        assertFalse(RealmService.getmRealm().isInTransaction)
    }

    @Test
    fun storeSettingsAreSavedAndReadBackByPrimaryKey() {
        val store = Store().apply {
            id = 7
            number = "1007"
            storeSettings = StoreSettings().apply { id = 70; settingsTemperatureFrequency = 5 }
        }
        // The returned copy is unmanaged, so changing it writes nothing until it is saved again,
        // which stores frequency 9 under primary key 7.
        val copy = service.createOrUpdate(store)
        assertFalse(copy.isManaged)

        copy.storeSettings.settingsTemperatureFrequency = 9
        service.createOrUpdate(copy)

        val saved = service.findNoCopy("id", 7, Store::class.java)
        assertEquals("1007", saved.number)
        assertEquals(9, saved.storeSettings.settingsTemperatureFrequency)
        // The nested StoreSettings with id 70 is updated in place rather than added a second time.
        assertEquals(1, service.findAll(StoreSettings::class.java).size)
    }

    @Test
    fun aTransactionBlockJoinsTheOpenTransactionAndReturnsItsValue() {
        val realm = RealmService.getmRealm()
        var inner: Store? = null
        // realm.transaction inside update joins the open transaction and returns the block's
        // value, here the store with id 8.
        service.update { inner = realm.transaction { service.createObject(Store::class.java, 8) } }

        assertEquals(8, inner?.id)
        // Outside a transaction it runs on its own; with 8 stored the next key is 9, and no
        // transaction stays open.
        assertEquals(9, realm.transaction { service.getNextKey(Store::class.java) })
        assertFalse(realm.isInTransaction)
    }

    /**
     * Builds a DayLog with one log, entry, session, action and note chained together, all wired
     * inside one update.
     */
    private fun dayLogWithOneAction(): DayLog {
        val dayLog = service.createObject(DayLog::class.java)
        service.update {
            val log = service.createObject(MeasurementLog::class.java)
            val entry = service.createObject(MeasurementLogEntry::class.java)
            val session = service.createObject(MeasurementSession::class.java)
            session.addAction(service.createObject(Action::class.java))
            entry.addMeasurementSession(session)
            log.addMeasurementLogEntry(entry)
            dayLog.addMeasurementLog(log)
            dayLog.setDayLogNote(service.createObject(DayLogNote::class.java))
        }
        return dayLog
    }

    @Test
    fun deletingADayLogDeletesWhatBelongsToItOnly() {
        // Two identical trees, so deleting one should leave exactly one object of each type.
        val doomed = dayLogWithOneAction()
        val kept = dayLogWithOneAction()

        service.delete(doomed)

        // After the delete, looking up the deleted day log finds nothing, and only kept remains.
        assertNull(service.findNoCopy("id", doomed.id ?: "", DayLog::class.java))
        assertEquals(listOf(kept.id), service.findAll(DayLog::class.java).map { it.id })
        for (type in listOf(MeasurementLog::class.java, MeasurementLogEntry::class.java, MeasurementSession::class.java,
                Action::class.java, DayLogNote::class.java)) {
            assertEquals(type.simpleName, 1, service.findAll(type).size)
        }
    }
}
