/*
 * Runs the app's Retrofit services from RestClientFactory against a local MakerServer seeded from
 * stubs/server/seed.json. Before each test a fresh server starts on a free port, the LOCAL
 * environment is pointed at it and a token is obtained by signing in as store 1001; the server is
 * stopped after each test. Each test calls services with blocking gets and checks the returned
 * JSON or models, covering the equipment list, store settings saved and loaded by date, and day
 * logs uploaded and offered as changes.
 */
package com.bridabex.subtemp.services

import com.bridabex.networking.ServerEnvironments
import com.bridabex.subtemp.model.settingsjson.SettingsJSON
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.sync.DayLogJson
import com.bridabex.subtemp.utilities.DateHelper
import com.bridabex.subtemp.utilities.Preferences
import com.google.gson.JsonObject
import makerserver.MakerServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Paths
import java.util.Date

/** The app's Retrofit services against the local server stand-in, signed in with store 1001's access code. */
@RunWith(RobolectricTestRunner::class)
class RestClientFactoryTest {
    /**
     * Started anew in signIn for every test.
     */
    private lateinit var server: MakerServer

    @Before
    fun signIn() {
        server = MakerServer.fromSeed(Paths.get("stubs/server/seed.json")).start(0)
        ServerEnvironments.localPort = server.port()
        Preferences.environment = ServerEnvironments.LOCAL
        // Cleared first, so no token from an earlier test is set while signing in.
        Preferences.zyToken = ""
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun unwrapsTheStatusResultEnvelopeOfStoreEquipments() {
        val equipments = RestClientFactory.temperatureConfigServicesClient().ztItems("1001").blockingGet()
        // The array is read straight from the result, so the client is expected to hand back the
        // body without its status and result wrapper.
        assertEquals("Walk-in cooler", equipments.getAsJsonArray("ztItems")[0].asJsonObject["name"].asString)
    }

    @Test
    fun savedStoreSettingsLoadOnlyWhenNewerThanTheAppsDate() {
        val settings = JsonObject().apply { addProperty("temperatureScale", "C") }
        val saved = RestClientFactory.settingsService()
            .saveSettings(Preferences.zyToken, "1001", SettingsJSON("false", null, settings)).blockingGet()
        // Only store settings were saved, so no account-settings timestamp comes back; the store
        // timestamp is used below.
        assertNull(saved.lastModifiedAccountSettings)
        // Builds the load query; when a date is given it is added under the store's query key as
        // an ISO 8601 string.
        val query = { since: Date? ->
            mutableMapOf<String, Any>("type" to "Store", "appName" to "SubTemp").apply {
                since?.let { put(SettingsType.Store.queryParamKey, DateHelper.dateToISO8601String(it)) }
            }
        }
        val loaded = RestClientFactory.settingsService().loadSettings(Preferences.zyToken, "1001", query(null)).blockingGet()
        assertEquals(settings, loaded.getAsJsonObject(SettingsType.Store.settingsKey))
        val upToDate = RestClientFactory.settingsService()
            .loadSettings(Preferences.zyToken, "1001", query(saved.lastModifiedStoreSettings)).blockingGet()
        assertFalse(upToDate.has(SettingsType.Store.settingsKey))
    }

    @Test
    fun uploadedDayLogIsOfferedAsAChangeUntilTheAppHasIt() {
        val service = RestClientFactory.temperatureService()
        val day = Date(1767225600000)
        // A minimal day log for store 1001 with JSON version "7".
        val dayLog = DayLogJson(null, emptyList(), day, "day-1", emptyList(), 3, null, "7", emptyList(), "1001", "ts", null, null, null)
        // Before any upload there is no change to offer.
        assertNull(service.checkForChanges("1001", day, null).blockingGet().filePath)

        val uploaded = service.saveTempLog("1001", mapOf("measureStats" to 0), dayLog, byteArrayOf(1, 2)).blockingGet().lastUploadedDate
        val changes = service.checkForChanges("1001", day, null).blockingGet()
        assertEquals("7", changes.jsonVersion)
        assertEquals(dayLog, service.downloadTemplog(changes.filePath!!).blockingGet())
        // Giving the upload date as the app's last known date means nothing newer exists, so no
        // file path is offered.
        assertTrue(service.checkForChanges("1001", day, uploaded).blockingGet().filePath == null)
    }
}
