package com.bridabex.subtemp.loadconfiguration.core.updaters

import androidx.test.core.app.ApplicationProvider
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.loadconfiguration.dbConversion.ZyToNomeDbUseCase
import com.bridabex.subtemp.loadconfiguration.core.SIConfigCommon
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.utilities.Log
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ConfigUpdaterTest {
    private val service = RealmService.getInstance()
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val seed: JsonObject = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject

    @Before
    fun freshRealm() {
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
    }

    /** The configurations as the loaders store them from the server stand-in's data. */
    private fun storeConfigs(storeNumber: String) {
        val sheets = seed.getAsJsonObject("configuration").getAsJsonObject("sheets")
        for (key in listOf(SIConfigCommon.configKeyForSubShopMaster(), SIConfigCommon.configKeyForZTPrograms(), SIConfigCommon.configKeyForZTSchedules(), SIConfigCommon.configKeyForZTCategories())) {
            val sheet = sheets.getAsJsonObject(key)
            SIConfigCommon.updateLocalConfigurationWithKey(context, key, key, null, "Cloud", sheet.get("data").toString(), sheet.get("token").asString)
        }
        val items = seed.getAsJsonArray("stores").map { it.asJsonObject }.first { it.get("key").asString == storeNumber }.get("equipments")
        SIConfigCommon.updateLocalConfigurationWithKey(context, ConfigUpdater.ITEMS_CONFIG_KEY, null, null, "Copy", items.toString(), "")
    }

    @Test
    fun theUpdateWritesTheStoresProductsProgramsAndTimeIntervals() {
        storeConfigs("1001")
        lateinit var store: Store
        service.update {
            store = service.createObject(Store::class.java, 7).apply {
                number = "1001"
                masterConfig = SIConfigCommon.configurationWithKey(SIConfigCommon.configKeyForSubShopMaster())
            }
        }
        var failure: Any? = "no outcome reported"

        ConfigUpdater(Log()).updateStore(context, store, { failure = null; true }, { failure = it.obj; false })

        assertNull(failure)
        val realm = RealmService.getmRealm()
        assertEquals(setOf("ColdHolding", "HotHolding"),
            realm.where(MeasurementProgram::class.java).equalTo("storeId", 7).findAll().map { it.type }.toSet())
        val chicken = realm.where(Product::class.java).equalTo("store.id", 7).equalTo("key", "chicken").findFirst()!!
        assertEquals(listOf("ColdHolding", "HotHolding"), chicken.supportedProgramItems.map { it.program.type })
        assertEquals("protein", chicken.category.key)
        val schedule = realm.where(TimeSchedule::class.java).equalTo("store.id", 7).findFirst()!!
        assertEquals(listOf("morning", "evening"), schedule.timeIntervals.map { it.key })

        // the post-update step hands the schedule to the shared core, whose screens list it
        platformContext = context
        ZyToNomeDbUseCase.toNomeDB(store)
        assertEquals(listOf("morning", "evening"), TempingSessionsUseCase.getTempSessions("1001").map { it.key })
    }

    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()
}
