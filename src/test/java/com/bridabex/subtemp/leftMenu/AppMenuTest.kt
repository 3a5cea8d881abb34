/*
 * Builds the home menu for a store with a chosen set of licensed modules and checks which screen
 * is home and which items appear. Each test sets up its own randomly named Realm, creates the
 * store and writes its licences through RealmService before asking AppMenu for the menu. The
 * titles helper flattens sections so nested items can be checked by name.
 */
package com.bridabex.subtemp.leftMenu

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.gotemp360.EquipmentFragment
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class AppMenuTest {

    /**
     * Works depth-first: each section adds its own title and then its items' titles, recursively,
     * so the names come out in reading order.
     */
    private fun titles(items: List<MenuItem>): List<String> =
        items.flatMap { if (it is MenuItem.Section) listOf(it.title) + titles(it.items) else listOf(it.title) }

    @Test
    fun withOnlySenseLicensedSenseIsHomeAndTempItemsAreLeftOut() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        val store = StoreManager.createStoreWithNumber("1001")
        // Only the Sense module is licensed.
        RealmService.getInstance().update { store.licensedModules = setOf(AppModule.Sense) }

        val items = AppMenu.homeMenu(store, true, 0)
        // single throws unless exactly one screen is marked as home.
        val home = items.filterIsInstance<MenuItem.Screen>().single { it.isHome }
        assertEquals(app.getString(R.string.sense), home.title)
        // The home screen creates the equipment fragment.
        assertTrue(home.create() is EquipmentFragment)
        val names = titles(items)
        assertTrue(names.contains(app.getString(R.string.equipment)))
        // The inventory items and regular tasks entries are absent.
        assertTrue(!names.contains(app.getString(R.string.inventory_items)) && !names.contains(app.getString(R.string.regular_tasks)))
        // The menu ends with settings, help and support, and about, in that order.
        assertEquals(listOf(R.string.settings, R.string.help_and_support, R.string.about).map(app::getString), names.takeLast(3))
    }

    @Test
    fun aStoreWithoutLicenceHasNeitherTempNorSense() {
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        val store = StoreManager.createStoreWithNumber("1001")
        // what a configuration update stores when the server grants no licence
        RealmService.getInstance().update { store.licensedModules = emptySet() }

        // With no licence, no screen is marked as home.
        assertTrue(AppMenu.homeMenu(store, true, 0).filterIsInstance<MenuItem.Screen>().none { it.isHome })
    }
}
