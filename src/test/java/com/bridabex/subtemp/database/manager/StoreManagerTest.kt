/*
 * Checks StoreManager against an empty Realm database. A created store is read back by its number
 * with default settings, a store made current shows through EntityManager until it is removed, and
 * authorized stores are listed in numeric order. Each test starts from freshRealm, so stores made
 * by one test are absent from the next.
 */
package com.bridabex.subtemp.database.manager

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.utilities.EntityManager
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class StoreManagerTest {
    @Before
    fun freshRealm() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A random database name gives every test an empty database, so the "1234" lookup and the
        // single StoreSettings row count depend only on that test.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    @Test
    fun aNewStoreGetsDefaultSettingsThatAreReadBackByItsNumber() {
        val created = StoreManager.createStoreWithNumber("1234")

        val store = StoreManager.storeWithNumber("1234")!!
        assertEquals(created.id, store.id)
        assertEquals(3, store.storeSettings.settingsTemperatureSampleSize)
        assertTrue(store.storeSettings.isCorrectiveActionsCanBeTakenLater)
        assertEquals(store.id, store.storeSettings.store.id)
        // Asking for default settings on a store that already has settings returns that same
        // object. The count below shows that no second settings row was written.
        assertSame(store.storeSettings, StoreManager.assignDefaultStoreSettingsToStore(store))
        assertEquals(1, RealmService.getInstance().findAll(StoreSettings::class.java).size)
    }

    @Test
    fun theStoreMadeCurrentIsTheCurrentStoreUntilRemoved() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        StoreManager.createStoreWithNumber("1")
        val second = StoreManager.createStoreWithNumber("2")

        // The second store is made current even though "1" was created first, so the read below
        // shows which store was assigned, not which was created first.
        StoreManager.assignCurrentStoreWithStore(context, second)
        assertEquals("2", EntityManager.currentStore()?.number)

        EntityManager.removeCurrentStoreInContext(context)
        assertNull(EntityManager.currentStore())
    }

    @Test
    fun authorizedStoresComeSortedByNumber() {
        // Only "5" stays unauthorized. Numeric order gives 99, 120, 1000, while a plain string
        // sort would give 1000, 120, 99, so the expected list tells the two apart.
        for (number in listOf("120", "99", "1000", "5")) {
            val store = StoreManager.createStoreWithNumber(number)
            RealmService.getInstance().update { store.isAuthorized = number != "5" }
        }

        assertEquals(listOf("99", "120", "1000"), StoreManager.authorizedStoresSortedByNumber().map(Store::getNumber))
    }
}
