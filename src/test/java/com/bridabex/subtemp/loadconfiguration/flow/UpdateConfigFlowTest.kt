/*
 * Robolectric tests that run the configuration update end to end against a local portal server,
 * each test starting on a fresh, randomly named Realm. Each test first gets store 1001, either
 * through a code sign-in or through a portal terminal's sign-in. syncConfiguration then runs the
 * signed-in root flow's sync and pumps the main looper until updateConfigCompletedPublishSubject
 * reports an outcome. The tests then check the Realm contents. Some tests edit server.data() JSON
 * between syncs, to make an update fail or to change what the server lists. The failure tests
 * answer the failure alert from the onIdle hook, which runs on every pass of the wait loop.
 */
package com.bridabex.subtemp.loadconfiguration.flow

import com.bridabex.users.tapMenuRow
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.onTerminal
import com.bridabex.nomeMp.startPortalServer
import com.bridabex.nomeMp.useCase.TempingSessionsUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.leftMenu.StoreActivity
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.UpdateConfigurationCompleted
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startLoggedInRootFlow
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.startSync
import com.bridabex.subtemp.main.appFlows.loggedInRootFLow.updateConfigCompletedPublishSubject
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MonitoringDevice
import com.bridabex.subtemp.realm.pojos.Product
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreConfiguration
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.reportview.dailyreport.DailyReportBuilder
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import java.util.Date
import com.bridabex.subtemp.services.AuthorizationService
import com.bridabex.subtemp.utilities.Preferences
import com.google.gson.JsonParser
import io.realm.Realm
import io.realm.RealmConfiguration
import makerserver.MakerServer
import com.bridabex.users.startScreen
import com.bridabex.users.closeScreens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class UpdateConfigFlowTest {
    /**
     * A getter, so the context is looked up on each use rather than captured before Robolectric
     * has set up the application.
     */
    private val app get() = ApplicationProvider.getApplicationContext<android.content.Context>()
    /**
     * Assigned in setUp; tests edit its data() to change what later sign-ins and syncs receive.
     */
    private lateinit var server: MakerServer

    @Before
    fun setUp() {
        // Realm.init has to run before setDefaultConfiguration; a random name per test gives each
        // test an empty database, so stores and products from earlier tests cannot leak in.
        Realm.init(app)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        // Started before any test body, because both sign-in helpers and every sync talk to this
        // server.
        server = startPortalServer()
        Preferences.isNomeLoginMode = false
    }

    @After
    fun tearDown() {
        closeScreens()
        server.stop()
        // Clears stored data so the next test's sign-in creates store 1001 again rather than
        // finding the old one.
        DatabaseConfig.removeDataAndCloseDriver()
    }

    /** The signed-in root flow runs a full configuration sync of the current store; [onIdle] runs while it waits. */
    private fun syncConfiguration(store: Store, onIdle: () -> Unit = {}) {
        // the stand-in grants no licence: the test authorizes the signed-in store itself
        RealmService.getInstance().update { store.isAuthorized = true }
        // The root flow syncs the current store, so the store has to be current before the flow
        // starts.
        StoreManager.assignCurrentStoreWithStore(app, store)
        val activity = startScreen(AppCompatActivity::class.java).get()
        val rootFlow = activity.startLoggedInRootFlow()
        // Set from the subscriber; it stays null until the flow reports, which is what the wait
        // loop below tests.
        var outcome: UpdateConfigurationCompleted? = null
        // Subscribed before startSync because a PublishSubject does not replay, so an outcome
        // emitted before subscribing would be missed.
        val results = updateConfigCompletedPublishSubject.subscribe { outcome = it }

        startSync(true, false)
        // Each pass runs the queued main-looper tasks, then the onIdle hook, then sleeps 5 ms so
        // the server and background work can progress; after 20 seconds the loop gives up and the
        // null outcome fails the assertion below instead of hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (outcome == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); onIdle(); Thread.sleep(5) }
        // Both are disposed so that a second syncConfiguration in the same test does not get this
        // flow's events or set this run's outcome.
        results.dispose()
        rootFlow.dispose()
        // Passes only on a successful completion; UpdateConfigurationCompleted(false) or no event
        // at all fails.
        assertEquals(UpdateConfigurationCompleted(true), outcome)
    }

    /** The store's programs and time intervals, and the temp sessions that the shared core's screens list. */
    private fun assertProgramsAndIntervals(store: Store) {
        val realm = RealmService.getmRealm()
        // the seed's ranges, as README gives them, from the sheets (with the valid ranges) and from the workflows alike
        assertEquals(mapOf("ColdHolding" to 5f, "HotHolding" to 90f),
            realm.where(MeasurementProgram::class.java).equalTo("storeId", store.id).findAll().associate { it.type to it.max })
        // List equality, so the intervals must also come back in this order.
        assertEquals(listOf("morning", "evening"), realm.where(TimeSchedule::class.java).equalTo("store.id", store.id).findFirst()!!.timeIntervals.map { it.key })
        // The temp sessions are read by store number, 1001 being the number the sign-ins use.
        assertEquals(listOf("morning", "evening"), TempingSessionsUseCase.getTempSessions("1001").map { it.key })
    }

    /** A code sign-in on a device that is no portal terminal (its token reaches the shared core's sync). */
    private fun signInWithCode(): Store {
        onTerminal("DEVICE-1")
        var signedIn = false
        AuthorizationService().signInAccessCode(app, "1001", "1234") { signedIn = true }
        // The callback only flips the flag; whether the sign-in stored anything is checked by the
        // lookup below, whose !! throws if store 1001 is missing.
        while (!signedIn) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return StoreManager.storeWithNumber("1001")!!
    }

    /**
     * Maps each product key to the program types of its supported items in their stored order, so
     * both which programs and their order are checked.
     */
    private fun assertProducts(store: Store) = assertEquals(
        mapOf("walk-in" to listOf("ColdHolding"), "chicken" to listOf("ColdHolding", "HotHolding")),
        RealmService.getmRealm().where(Product::class.java).equalTo("store.id", store.id).findAll()
            .associate { it.key to it.supportedProgramItems.map { item -> item.program.type } })

    @Test
    fun aCodeSignInUpdatesTheStoresProductsProgramsAndTimeIntervals() {
        val store = signInWithCode()
        // A store freshly made by the code sign-in is flagged as needing an update; the sync below
        // clears the flag.
        assertTrue(store.isNeedsUpdate)

        syncConfiguration(store)

        assertProgramsAndIntervals(store)
        assertProducts(store)
        assertFalse(store.isNeedsUpdate)
        // the store's saved settings list no products: each gets its default container
        assertEquals(setOf("chicken@DefaultContainer-1001-chicken", "walk-in@DefaultContainer-1001-walk-in"),
            store.products.flatMap { it.containers }.map { it.productContainerKey }.toSet())
        // today's log has the morning's lettuce and the any-time chicken, and a warm lettuce, shown as measured, asks for its corrective action
        val dayLog = DayLogManager.getInstance().createNewDaylog(store)
        val entries = DayLogManager.getOrCreateMeasurementLogForTimeIntervalForStore(dayLog,
            dayLog.timeSchedule.timeIntervals.first { it.key == "morning" }, "ann").measurementLogEntries
        assertEquals(listOf("Lettuce"), entries.map { it.itemName })
        // 8° is above the ColdHolding max of 5 asserted by assertProgramsAndIntervals, so the
        // action is expected out of range; the cast to Result.Success throws if the use case
        // returns anything else.
        val warm = ActionUseCase().takeActionForMle(entries.single(), ActionValue.TEMPERATURE(Temperature(8f)),
            Action.Metadata(Date(), Constants.MeasurementAutoRecognized.DISABLED, Constants.MeasurementMethod.MANUAL, "ann", "", null),
            null, null, ActionUseCase.TakeActionParameter.CreateNewSession) as Result.Success
        assertFalse(warm.obj.isInRange)
        // CreateNewSession starts a session for this action, which then has to be that session's
        // last measurement action.
        assertEquals(warm.obj, warm.obj.measurementSession.lastMeasurementAction)
        // the chicken's cooked amount is in the day's report
        ActionUseCase().takeCookedAmountAction(dayLog.dailyMeasurementLogEntries.single { it.itemName == "Chicken" }, "2 pans", Date(), "ann")
        assertTrue(DailyReportBuilder(listOf(dayLog), mutableListOf()).html().contains("2 pans"))
    }

    @Test
    fun aFailedUpdateShowsItsAlertAndRetryUpdatesAgain() {
        val store = signInWithCode()
        // A live object inside the server's data, so removing a sheet here changes what the next
        // sync downloads.
        val sheets = server.data().getAsJsonObject("configuration").getAsJsonObject("sheets")
        val master = sheets.remove("SubShopMaster")
        // The alert is recognized by its message matching this resource string.
        val failed = app.getString(R.string.the_configuration_update_failed_)
        var retried = false

        syncConfiguration(store) {
            val alert = ShadowDialog.getLatestDialog() as? android.app.AlertDialog
            // The retried guard makes the hook act once: the sheet is put back before the click,
            // so the retry triggered by the positive button finds it and the sync can finish with
            // success.
            if (!retried && alert?.isShowing == true && shadowOf(alert).message == failed) {
                sheets.add("SubShopMaster", master)
                alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
                retried = true
            }
        }

        // Shows the alert path ran, rather than the first attempt succeeding.
        assertTrue(retried)
        assertProducts(store)
    }

    @Test
    fun aFailedDistCenterDownloadKeepsTheStoresDistCenterConfiguration() {
        val store = signInWithCode()
        syncConfiguration(store)
        // A local function that queries again on each call, so it returns the configurations at
        // the moment it is called.
        fun dcConfigs() = RealmService.getmRealm().where(StoreConfiguration::class.java).equalTo("store.id", store.id).findAll().map { it.configuration.key }
        val sheets = server.data().getAsJsonObject("configuration").getAsJsonObject("sheets")
        // Edits that happen while the server is running are made under the server object's
        // monitor.
        val dc = synchronized(server) { sheets.remove("DCX_DC1") }
        val failed = app.getString(R.string.the_configuration_update_failed_)
        var whileFailed: List<String>? = null

        syncConfiguration(store) {
            val alert = ShadowDialog.getLatestDialog() as? android.app.AlertDialog
            if (whileFailed == null && alert?.isShowing == true && shadowOf(alert).message == failed) {
                // Taken while the failure alert is showing, before the retry, so it records the
                // state that the failed update left behind.
                whileFailed = dcConfigs()
                synchronized(server) { sheets.add("DCX_DC1", dc) }
                alert.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            }
        }

        // the failed update keeps the store's DC configuration; the retry replaces it
        assertEquals(listOf("DCX_DC1"), whileFailed)
        assertEquals(listOf("DCX_DC1"), dcConfigs())
    }

    @Test
    fun settingsUpdateRestaurantConfigurationSyncsThenOpensHome() {
        val store = signInWithCode()
        // A licensed, authorized current store with a chosen tenant lets MainActivity open its
        // menus rather than the sign-in.
        RealmService.getInstance().update { store.isAuthorized = true; store.licensedModules = setOf(AppModule.Temp) }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("demo-foods", "NA"))
        val activity = startScreen(MainActivity::class.java).get()
        // The predicate is already true, so this runs exactly one drain of the main looper.
        idleUntil { true }
        fun tap(id: Int) { activity.findViewById<android.view.View>(id).performClick(); idleUntil { true } }
        activity.tapMenuRow(R.string.settings)
        tap(R.id.root_settings_store)
        tap(R.id.updateConfigurationLayout)

        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()

        // home is a fresh main screen
        idleUntil { activity.isFinishing }
        // Home is reached by the settings screen starting a new MainActivity, which Robolectric
        // records rather than launches.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertProgramsAndIntervals(store)
        assertProducts(store)
    }

    @Test
    fun aStoreChosenAfterTheSignInIsUpdatedBeforeItOpens() {
        val store = signInWithCode()
        RealmService.getInstance().update { store.isAuthorized = true }
        // the selection keeps the stores it lists when their refresh fails (a refresh would unauthorize them: no licence)
        val token = Preferences.zyToken
        Preferences.zyToken = ""
        val selection = startScreen(StoreActivity::class.java, Intent(app, StoreActivity::class.java).putExtra("fromSignIn", true)).get()
        // The toast is taken as the sign that the failed refresh has ended; the token is put back
        // afterwards so that the update run by the click below can reach the server.
        idleUntil { ShadowToast.getLatestToast() != null }
        Preferences.zyToken = token
        (selection.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).performItemClick(null, 0, 0)

        // The selection screen finishes only after the update has run, so the checks below see the
        // updated store.
        idleUntil { selection.isFinishing }
        assertFalse(store.isNeedsUpdate)
        assertProducts(store)
    }

    @Test
    fun anItemTheServerNoLongerListsIsRemovedByTheNextUpdate() {
        val store = signInWithCode()
        syncConfiguration(store)
        // Drops the first equipment item listed for store 1001; the assertion below shows it was
        // walk-in, leaving chicken.
        synchronized(server) { server.data().getAsJsonArray("stores").map { it.asJsonObject }.first { it["key"].asString == "1001" }.getAsJsonObject("equipments").getAsJsonArray("ztItems").remove(0) }

        syncConfiguration(store)

        // After the second sync the product that is no longer listed is gone from the store, not
        // merely left unchanged.
        assertEquals(listOf("chicken"), store.products.map { it.key })
    }

    @Test
    fun theStoresSavedSettingsAreAppliedByTheUpdate() {
        val store = signInWithCode()
        synchronized(server) {
            // The saved settings entry whose scope is store and whose id is 1001.
            val saved = server.data().getAsJsonObject("configuration").getAsJsonArray("settings").map { it.asJsonObject }
                .first { it["scope"].asString == "store" && it["id"].asString == "1001" }
            saved.addProperty("lastModified", "2026-12-01T09:30:00Z")
            // The settings ask for one container named Pan for chicken with only HotHolding
            // enabled, a monitoring device at Top on walk-in's default container, and evening
            // switched off on day 0.
            saved.add("settings", JsonParser.parseString("""{"products":[{"productKey":"chicken","nbOfContainers":1,
                "containersConfig":[{"key":"pan","name":"Pan"}],"enabledPrograms":["HotHolding"],"disabledPrograms":["ColdHolding"]}],
                "equipmentMonitoringSettings":[{"equipment":{"descriptionId":"walk-in@DefaultContainer-1001-walk-in"},"subtemp360":[{"macAddress":"00-11","location":"Top"}]}],
                "timeSchedule":{"tempSessions":[{"key":"evening"}],"tempSessionDays":[{"sessionKey":"evening","day":0,"isEnabled":false}]}}"""))
        }

        syncConfiguration(store)

        val chicken = store.products.first { it.key == "chicken" }
        assertEquals(listOf("Pan"), chicken.containers.map { it.name })
        // The items come in the order ColdHolding, HotHolding (see assertProducts), so [false,
        // true] means ColdHolding is disabled and HotHolding is enabled.
        assertEquals(listOf(false, true), chicken.supportedProgramItems.map { it.enabled })
        val device = RealmService.getmRealm().where(MonitoringDevice::class.java).equalTo("macAddress", "00-11").findFirst()!!
        assertEquals("Top" to "walk-in@DefaultContainer-1001-walk-in", device.location to device.container?.productContainerKey)
        // Only day 0 is switched off in the saved days; day 1 has no entry and stays enabled.
        assertFalse(TempingSessionsUseCase.isSessionEnabledInDay("1001", "evening", 0))
        assertTrue(TempingSessionsUseCase.isSessionEnabledInDay("1001", "evening", 1))
    }

    /**
     * Drains the looper at least once before testing done, so idleUntil { true } is a single
     * drain; throws AssertionError after 20 seconds.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        do { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(5) } while (System.currentTimeMillis() < deadline)
        throw AssertionError("timed out")
    }

    @Test
    fun aPortalTerminalUpdatesTheWorkflowsAndSchedulesAndSyncsTheSharedCore() {
        val store = terminalStore()

        syncConfiguration(store)

        assertProgramsAndIntervals(store)
    }

    @Test
    fun aSharedCoreWorkflowsStepKeepsItsTimeToCompleteAndTimerTemplate() {
        // The workflow's rootStepKey names the step added below; both carry store number 1001, so
        // the terminal's sync picks them up.
        server.data().getAsJsonArray("workflows").add(JsonParser.parseString("""{"key":"cooling","storeNumber":"1001","name":"Cooling","rootStepKey":"hot"}"""))
        server.data().add("workflowSteps", JsonParser.parseString("""[{"key":"hot","storeNumber":"1001","workflowKey":"cooling","title":"Start cooling",
            "inputType":"Temperature","isRemoved":false,"timeToComplete":7200,"goOpsTimerTemplateKey":"cool-2h"}]"""))

        syncConfiguration(terminalStore())

        // The synced workflow is stored as a MeasurementProgram whose type is the workflow key,
        // and the root step becomes its rootActionNode.
        val node = RealmService.getmRealm().where(MeasurementProgram::class.java).equalTo("type", "cooling").findFirst()!!.rootActionNode!!
        assertEquals(7200 to "cool-2h", node.timeToComplete to node.timerTemplateKey)
    }

    /** Store 1001 as its portal terminal's sign-in stores it. */
    private fun terminalStore(): Store {
        onTerminal("TERMINAL-1")
        // the terminal's sign-in stores its store, which the stand-in leaves unauthorized
        val signIn = AuthorizationService().signInNome(app, "TERMINAL-1").subscribe()
        val deadline = System.currentTimeMillis() + 10_000
        while (StoreManager.storeWithNumber("1001") == null && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        signIn.dispose()
        return StoreManager.storeWithNumber("1001")!!
    }
}
