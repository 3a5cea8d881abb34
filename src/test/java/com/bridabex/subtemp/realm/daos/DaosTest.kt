/*
 * Tests of the Realm DAOs on a new Realm for each test. They cover DayLogDAO lookup by day and
 * store, the back-links from Account to Store and from Container to Product, PlatenDAO creating
 * one platen per store and name, and MeasurementLogDAO picking a log by interval order. Objects
 * are created through the shared RealmService. Each DAO is built on the realm that freshRealm
 * takes from getmRealm after setting the new configuration.
 */
package com.bridabex.subtemp.realm.daos

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.Container
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.Platen
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.utilities.startOfDay
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class DaosTest {
    private val service = RealmService.getInstance()
    private lateinit var realm: Realm

    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        realm = RealmService.getmRealm()
    }

    @Test
    fun todaysLocalDayLogIsFoundByStoreAndDay() {
        val store = service.createObject(Store::class.java, 1)
        val other = service.createObject(Store::class.java, 2)
        val today = Date().startOfDay()
        val dayLog = service.createObject(DayLog::class.java)
        service.update {
            dayLog.store = store
            dayLog.day = today
        }

        // Store 1 and today's start of day find the log; store 2, or the day 86,400,000 ms
        // earlier, give null.
        assertEquals(dayLog.id, DayLogDAO(realm).findLocal(today, 1)?.id)
        assertNull(DayLogDAO(realm).findLocal(today, other.id))
        assertNull(DayLogDAO(realm).findLocal(Date(today.time - 86_400_000), 1))
    }

    @Test
    fun accountStoresAreFoundThroughTheStoresAccountLink() {
        val mine = service.createObject(Account::class.java, 1)
        val theirs = service.createObject(Account::class.java, 2)
        service.update {
            service.createObject(Store::class.java, 10).account = mine
            service.createObject(Store::class.java, 11).account = theirs
            service.createObject(Store::class.java, 12).account = mine
        }

        // Only stores 10 and 12 point at mine, and they are expected in that order.
        assertEquals(listOf(10, 12), mine.stores.map { it.id })
    }

    @Test
    fun aContainerKnowsTheProductsThatListIt() {
        val container = service.createObject(Container::class.java)
        service.update {
            val product = it.createObject(Product::class.java, 3)
            product.containers.add(container)
            it.createObject(Product::class.java, 4)
        }

        // Product 3 lists the container, so container.product is 3 and products has one entry;
        // product 4 lists nothing.
        assertEquals(3, container.product.id)
        assertEquals(1, container.products.size)
    }

    @Test
    fun aStoresPlatenIsCreatedOnceAndFoundByName() {
        val dao = PlatenDAO(realm)
        service.update { dao.createPlatenForStore(1, "Grill") }
        val grill = dao.getPlatenByNameForStore(1, "Grill")!!

        // A second create for store 1 and Grill returns the existing platen with the same id,
        // while store 2 gets its own.
        service.update { assertEquals(grill.id, dao.createPlatenForStore(1, "Grill").id) }
        service.update { dao.createPlatenForStore(2, "Grill") }

        assertEquals(1, dao.getPlatensForStore(1).size)
        // One platen for store 1 and two in all.
        assertEquals(2, service.findAll(Platen::class.java).size)
    }

    @Test
    fun latestMeasurementLogIsTheOneOfTheLastInterval() {
        // Logs are created in the order 2, 3, 1, so the result cannot come from insertion order.
        service.update { r ->
            for (order in listOf(2, 3, 1)) {
                val log = r.createObject(MeasurementLog::class.java, "log$order")
                log.dayLogId = "day"
                log.timeInterval = r.createObject(TimeInterval::class.java, "interval$order").apply { this.order = order }
            }
        }

        // log3 has the highest interval order; a day id with no logs gives null.
        assertEquals("log3", MeasurementLogDAO(realm).findLatestMeasurementLog("day")?.id)
        assertNull(MeasurementLogDAO(realm).findLatestMeasurementLog("other day"))
    }
}
