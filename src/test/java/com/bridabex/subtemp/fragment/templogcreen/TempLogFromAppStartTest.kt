/*
 * Starts the whole `MainActivity`, the way a user reaches the temp log from the home screen.
 * Everything runs against a stub server from `appWithServer` and a SQL database seeded with a
 * checklist, a workflow, an all-day session on every weekday and a daily "fryer" task. The Realm
 * store is in item-list mode with program "p1": up to 5 °C is in range, and above that the program
 * goes on to a binary discard node. Tests measure by typing into cell dialogs, or with a simulated
 * BLE probe whose timers run on a `TestScheduler` that only `advance` moves. They then check which
 * screen shows and what Realm records. `tearDown` closes screens, disposes subscriptions, resets
 * the RxJava hooks, stops the server and clears the SQL data.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.users.appWithServer
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.TempSessionDays
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.correctiveActions.CorrectiveActionsFragment
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.main.MainActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.manager.DayLogManager
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.Account
import com.bridabex.subtemp.realm.pojos.AppModule
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.realm.pojos.extentions.licensedModules
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.UserDefaultsHelper
import com.bridabex.subtemp.utilities.setLastSelectedTenant
import com.bridabex.users.addUser
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.usersTestSetup
import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.SimulatedBle
import bledevice.SimulatedProbes
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.utilities.Constants
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import com.bridabex.subtemp.correctiveActions.MeasurementSessionFragment
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.users.models.RoleType
import com.bridabex.users.tapRow
import com.bridabex.subtemp.reportview.DailyReportActivity
import android.app.Activity
import android.content.Intent
import com.bridabex.subtemp.ingredient.MeasurementLogEntryListActivity
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.fragment.ReviewDayLogFragment
import kotlinx.datetime.Instant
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
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

/**
 * The temp log as the app reaches it: signed in to an item-list store whose "fryer" task runs all day, with
 * today's day log, from the home screen.
 */
@RunWith(RobolectricTestRunner::class)
class TempLogFromAppStartTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val service = RealmService.getInstance()
    private val storeNumber = UUID.randomUUID().toString().take(8) // the users database outlives a test
    private lateinit var server: MakerServer
    private lateinit var store: Store
    /**
     * Kept so helpers can reach program "p1" through `discard.workflow`, and its root node through
     * that program.
     */
    private lateinit var discard: ActionNode
    /**
     * Installed as the computation scheduler only by `openTempLogWithAProbeAt`; there, time moves
     * only when `advance` moves it.
     */
    private val time = TestScheduler()
    /**
     * Disposed in `tearDown`, so the BLE state subscription does not carry into the next test.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Every SQL row is keyed by its key together with this test's store number.
     */
    private fun id(key: String) = EntityId(key, storeNumber)

    @Before
    fun signedInStore() {
        // The returned server is stopped in `tearDown`.
        server = appWithServer()
        Preferences.zyToken = "token"
        usersTestSetup()
        val db = getDatabase()
        db.checklistQueries.insert(Checklist(id("CL"), "CL", storeNumber, "Opening", ChecklistGroupingMethod.NoGrouping, true,
            ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        db.workflowQueries.insert(Workflow(id("WF"), "WF", "Check", storeNumber, null, null, null, false, null, false, null, null))
        // A session running from 00:00:00 to 23:59:00, enabled on each day index 0 to 6 below.
        db.tempSessionQueries.insert(TempSession(id("day"), "day", storeNumber, "All day", "day", "00:00:00", "23:59:00", 0, true))
        (0..6).forEach { db.tempSessionDaysQueries.insert(TempSessionDays(id("day"), it, true, storeNumber)) }
        db.taskMetaQueries.insert(TaskMeta(id("fryer"), "fryer", storeNumber, "Fryer", TaskType.Regular, null, id("WF"), id("CL"),
            true, true, false, emptyList(), true, true))
        // A daily recurrence for the fryer task. The next line links it to the all-day session.
        db.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("r"), "r", storeNumber, "0 0 0 ? * *", id("fryer"), false, null))
        db.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id("r"), id("day")))
        store = StoreManager.createStoreWithNumber(storeNumber)
        // Up to 5 °C is in range; above, the oil is discarded.
        val program = service.createObject(MeasurementProgram::class.java, "p1")
        val measure = service.createObject(ActionNode::class.java)
        discard = service.createObject(ActionNode::class.java)
        service.update { _ ->
            store.isAuthorized = true; store.displayName = "Store $storeNumber"
            store.licensedModules = setOf(AppModule.Temp)
            // Item-list mode, so the home screen's temp log lists the day's tasks as rows.
            store.storeSettings.settingsMeasurementMode = "ItemList"
            program.type = "WF"; program.storeId = store.id
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            discard.workflow = program; discard.resultVariableString = "Binary"
            // The first branch includes 5 and the second excludes it: 3 °C is in range, while 8 °C
            // is out of range and leads on to `discard`.
            measure.branches.add(service.createObject(ActionBranch::class.java).also { it.min = -50f; it.max = 5f; it.inRange = true })
            measure.branches.add(service.createObject(ActionBranch::class.java).also {
                it.min = 5f; it.max = 300f; it.isExcludeMin = true; it.inRange = false; it.nextActionNode = discard
            })
            program.rootActionNode = measure
        }
        EntityManager.setCurrentStore(app, store)
        setLastSelectedTenant(UserDefaultsHelper.getInstance(app), Tenant("t1", "NA"))
        // Today's day log for the store, created before any screen opens.
        DayLogManager.getInstance().createNewDaylog(store)
        // A signed-in user whose session lasts 30 minutes.
        UserSessionUseCase.createUserSession(addUser(storeNumber, "Ann", pin = ""), 30.minutes)
    }

    @After
    fun tearDown() {
        closeScreens()
        subscriptions.dispose()
        // Removes any scheduler or error handler a test installed, so later tests use the default
        // ones again.
        RxJavaPlugins.reset()
        server.stop()
        DatabaseConfig.removeDataAndCloseDriver()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The fragment currently shown in the main frame, or null if there is none.
     */
    private fun MainActivity.mainScreen(): Fragment? = supportFragmentManager.findFragmentById(R.id.main_frame)

    /** The app started, and "Update temp log" tapped on its home screen. */
    private fun openTempLog(): MainActivity {
        // Idles after starting and after the tap, so the home screen and then the temp log are in
        // place before the caller looks.
        val activity = startScreen(MainActivity::class.java).get()
        idle()
        activity.mainScreen()!!.requireView().findViewById<View>(R.id.layoutUpdateTemplog).performClick()
        idle()
        return activity
    }

    /**
     * Idles and then lays the list out at 1080×1920, so its rows exist as children before they are
     * read.
     */
    private fun MainActivity.tempLogRows(): RecyclerView = findViewById<RecyclerView>(R.id.tempLogRecyclerView).also {
        idle()
        it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        it.layout(0, 0, 1080, 1920)
    }

    /**
     * Depth-first search for the first `EditText` in the view tree, or null if there is none.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }

    @Test
    fun theHomeScreenStartsTheLogOfTheCurrentIntervalWithTheDaysTasksAndOpensItInTheTempLog() {
        val activity = openTempLog()
        assertTrue(activity.mainScreen() is TempLogFragment)
        // Opening the temp log creates exactly one measurement log, for the current interval.
        val log = service.findAll(MeasurementLog::class.java).single()
        // The log is signed with the signed-in user's full name.
        assertEquals("Ann Lee", log.username)
        val row = activity.tempLogRows().getChildAt(0)
        assertEquals("Fryer *", row.findViewById<TextView>(R.id.txt_product_name).text.toString()) // a required task
    }

    @Test
    fun anOutOfRangeValueTypedInTheTempLogTakenNowLeadsThroughItsCorrectiveActionWhichIsRecorded() {
        val activity = openTempLog()
        val fryer = service.findAll(MeasurementLogEntry::class.java).single()

        // 8 °C falls in the out-of-range branch.
        activity.measureByHand("8")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // The fryer's session is out of range, and the corrective actions screen opens for that
        // same session.
        assertEquals(false, fryer.lastMeasurementSession!!.isInRange)
        assertTrue(activity.mainScreen() is CorrectiveActionsFragment)
        assertEquals(fryer.lastMeasurementSession!!.id, activity.requestMeasurementSessionId())

        // the program's next step, discarding the oil, is answered and recorded on the session
        val rows = activity.findViewById<ViewGroup>(R.id.tl_rows)
        // The last row of the corrective actions screen is the program's next step, the discard
        // question.
        rows.getChildAt(rows.childCount - 1).performClick()
        idle()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // yes
        idle()
        // The "yes" answer is stored as a binary true on the session's last action, after which
        // the session no longer needs an action.
        assertEquals(ActionValue.BINARY(true), fryer.lastMeasurementSession!!.lastAction!!.value)
        assertEquals(false, fryer.lastMeasurementSession!!.requiresAction)
    }

    /**
     * Moves `time` forward one second at a time and idles after each second. That way, main-thread
     * work a tick posts runs before the next tick; `advance(3)` is three such steps.
     */
    private fun advance(seconds: Int) = repeat(seconds) { time.advanceTimeBy(1, TimeUnit.SECONDS); idle() }

    /** A GoTemp probe reading [celsius] connected, then the temp log opened until its live value shows. */
    private fun openTempLogWithAProbeAt(celsius: Float): MainActivity {
        // Set before `BleManager.init`, so computation timers created from here on follow `time`.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        BleManager.init(app)
        SimulatedBle.install(listOf(SimulatedProbes.goTemp(app, "00:11:22:33:44:01", celsius)))
        // The store's temperature frequency is set to 2, the same step the out-of-range test
        // advances by to get the next reading.
        service.update { _ -> store.storeSettings.settingsTemperatureFrequency = 2 }
        // Keeps the BLE state stream subscribed, so events pushed below are processed.
        subscriptions.add(BleManager.getBleStateObservable().subscribe())
        // One tick lets the subscription settle before the scan starts.
        advance(1)
        BleManager.pushNewEvent(BleEvent.Scan())
        // `advance` counts in seconds, so the first-device connect timeout is passed in here as a
        // number of seconds.
        advance(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE.toInt())
        val activity = openTempLog()
        val liveValue = activity.findViewById<TextView>(R.id.liveTempValue)
        // At most ten one-second steps; the loop stops advancing as soon as a value shows.
        repeat(10) { if (liveValue.text.isEmpty()) advance(1) } // readings are polled, and dropped once stale
        return activity
    }

    @Test
    fun aConnectedProbeShowsLiveInTheTempLogAndMeasuresTheTappedCellInItsLiveView() {
        val activity = openTempLogWithAProbeAt(3f)
        val liveValue = activity.findViewById<TextView>(R.id.liveTempValue)
        val fryer = service.findAll(MeasurementLogEntry::class.java).single()
        // the probe's reading (after the probe correction) shows live above the list
        assertTrue(liveValue.text.endsWith("°C"))

        // Tapping the first cell of the fryer row opens a live measure view over the screen.
        activity.tempLogRows().getChildAt(0).findViewById<View>(R.id.btn_row_entry_1).performClick()
        idle()
        val container = activity.findViewById<ViewGroup>(R.id.parentContainer)
        // Exactly one live measure view is expected among the container's children.
        val live = (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<LiveMeasureView>().single()
        // Up to 20 seconds until a session is recorded, then 3 more so the live view can fade out.
        repeat(20) { if (fryer.lastMeasurementSession == null) advance(1) }
        advance(3)

        // The saved action records the probe as its method, and 3 °C is in range.
        assertEquals(Constants.MeasurementMethod.PROBE, fryer.lastMeasurementSession!!.lastAction!!.method)
        assertEquals(true, fryer.lastMeasurementSession!!.isInRange)
        assertEquals(null, live.parent) // faded out
    }

    @Test
    fun anOutOfRangeProbeValueCountsInTheHeaderWhileItsPopUpStillShows() {
        val activity = openTempLogWithAProbeAt(8f)
        val fryer = service.findAll(MeasurementLogEntry::class.java).single()

        activity.tempLogRows().getChildAt(0).findViewById<View>(R.id.btn_row_entry_1).performClick()
        idle()
        // Up to 20 seconds for the session, then two more for the next reading.
        repeat(20) { if (fryer.lastMeasurementSession == null) advance(1) }
        advance(2) // the next reading

        assertEquals(false, fryer.lastMeasurementSession!!.isInRange)
        val container = activity.findViewById<ViewGroup>(R.id.parentContainer)
        assertEquals(1, (0 until container.childCount).count { container.getChildAt(it) is LiveMeasureView }) // it waits for now or later
        // The header shows the out-of-range label followed by the count, here one.
        assertEquals(app.getString(R.string.outofrange) + "1", activity.findViewById<TextView>(R.id.outOfRangeText).text.toString())
    }

    /** The temp log's row whose title starts with [title]. */
    private fun MainActivity.row(title: String): View = tempLogRows().let { rows ->
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_product_name)?.text?.startsWith(title) == true }
    }

    /** Types [value] into the manual dialog that the [cell] of [item]'s row opens. */
    private fun MainActivity.measureByHand(value: String, item: String = "Fryer", cell: Int = R.id.btn_row_entry_1) {
        // By default this taps the first measuring cell of the fryer row. The typed value is
        // confirmed with the dialog's positive button.
        row(item).findViewById<View>(cell).performClick()
        idle()
        val typing = ShadowDialog.getLatestDialog() as AlertDialog
        typing.window!!.decorView.findEditText()!!.setText(value)
        typing.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    @Test
    fun aMeasurementTakenAfterTheDayLogWasUploadedMarksItToBeSentAgain() {
        val activity = openTempLog()
        val dayLog = service.findAll(DayLog::class.java).single()
        // Marks the day log as uploaded now, before the new measurement.
        service.update { _ -> dayLog.lastUploadedDate = Date() }
        activity.measureByHand("3")
        // A measurement after the upload leaves the day log not synced.
        assertFalse(dayLog.isSynced)
    }

    @Test
    fun aMeasuredCellOpensItsSessionsWhereDeletingTheMeasurementEmptiesTheCellAgain() {
        val activity = openTempLog()
        activity.measureByHand("3")
        val cell = activity.tempLogRows().getChildAt(0).findViewById<TextView>(R.id.btn_row_entry_1)
        // A measured cell shows the value with one decimal and the unit.
        assertEquals("3.0°C", cell.text.toString())

        cell.performClick()
        idle()
        // Tapping a measured cell opens its sessions instead of a new measurement.
        assertTrue(activity.mainScreen() is MeasurementSessionFragment)
        activity.findViewById<View>(R.id.delete_btn).performClick()
        idle()

        // Deleting returns to the temp log and leaves every session of the single entry with no
        // actions.
        assertTrue(activity.mainScreen() is TempLogFragment)
        assertEquals(listOf(0), service.findAll(MeasurementLogEntry::class.java).map { it.measurementSessions.sumOf { s -> s.actions.size } })
        assertEquals("", activity.tempLogRows().getChildAt(0).findViewById<TextView>(R.id.btn_row_entry_1).text.toString())
    }

    /** In a picture-mode store, an any-time "Roast" task whose program asks for the cooked amount; its amount [amount] is entered, then [celsius] measured. */
    private fun cookAndMeasureARoast(amount: String, celsius: String): MainActivity {
        val db = getDatabase()
        // No session row is linked to recurrence "r3", unlike the fryer's and grill's, which are
        // linked to the all-day session.
        db.taskMetaQueries.insert(TaskMeta(id("roast"), "roast", storeNumber, "Roast", TaskType.Regular, null, id("WF"), id("CL"),
            true, true, false, emptyList(), true, true))
        db.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("r3"), "r3", storeNumber, "0 0 0 ? * *", id("roast"), false, null))
        // Picture mode for the store. `discard.workflow` is program "p1", which now asks for the
        // cooked amount.
        service.update { _ -> store.storeSettings.settingsMeasurementMode = "FoodRecognition"; discard.workflow.isShouldEnterAmountCooked = true }
        val activity = openTempLog()
        // The cook cell takes the amount first; then the measuring cell takes the temperature.
        activity.measureByHand(amount, "Roast", R.id.btn_cook_1)
        activity.measureByHand(celsius, "Roast")
        return activity
    }

    @Test
    fun theMeasurementTakenAfterACookedAmountIsRecordedOnTheAmountsSession() {
        cookAndMeasureARoast("2 pans", "3")

        val session = entry("roast").measurementSessions.single()
        // The amount and the temperature end up on the same, single session.
        assertEquals("2 pans" to ActionValue.TEMPERATURE(Temperature(3f)), session.cookedAmount to session.lastMeasurementAction!!.value)
    }

    @Test
    fun aMeasuredCellOpensItsSessionsWhileAnotherAmountWaitsForItsMeasurement() {
        val activity = cookAndMeasureARoast("2 pans", "3")
        // A second amount goes into the second cook cell, so it waits for its own measurement.
        activity.measureByHand("1 tray", "Roast", R.id.btn_cook_2)

        activity.row("Roast").findViewById<View>(R.id.btn_row_entry_1).performClick()
        idle()
        assertTrue(activity.mainScreen() is MeasurementSessionFragment)
        // Per the row count, the sessions screen shows the measured session and the cell of the
        // amount that is still waiting.
        assertEquals(2, activity.findViewById<ViewGroup>(R.id.tl_rows).childCount) // the measured session and its cell
    }

    @Test
    fun aManagerPickedFromTheMenusReviewSignsTheDayLogUnderTheItems() {
        addUser(storeNumber, "Bob", pin = "", roleType = RoleType.Manager)
        val activity = openTempLog()

        (activity.mainScreen() as TempLogFragment).actionBar!!.rightImageButton.performClick()
        val options = shadowOf(app).latestPopupWindow.contentView as ViewGroup
        // The third option of the popup is the manager review.
        assertEquals(app.getString(R.string.manager_review), (options.getChildAt(2) as TextView).text.toString())
        options.getChildAt(2).performClick()
        tapRow(com.bridabex.users.R.id.recycler, 0) // Bob, the one manager

        val rows = activity.tempLogRows()
        val review = rows.getChildAt(rows.childCount - 1)
        // After the review, a reviewer row with the manager's full name is added as the last row.
        assertTrue(review.findViewById<TextView>(R.id.reviewerName).text.startsWith("Bob Lee"))
        assertEquals(listOf("Bob Lee"), service.findAll(DayLog::class.java).single().dayLogReviews.map { it.userName })
    }

    @Test
    fun theMenusReportOpensTheDaysReport() {
        val activity = openTempLog()
        (activity.mainScreen() as TempLogFragment).actionBar!!.rightImageButton.performClick()
        (shadowOf(app).latestPopupWindow.contentView as ViewGroup).getChildAt(0).performClick()
        idle()

        val report = shadowOf(activity).nextStartedActivity
        assertEquals(DailyReportActivity::class.java.name, report.component!!.className)
        // The report is started with the day log's id under the extra "DayLog".
        assertEquals(service.findAll(DayLog::class.java).single().id, report.getStringExtra("DayLog"))
    }

    /** A "Grill" task on the [workflow], the fryer measured (by [infrared]); then, from the fryer's sessions, Grill picked as its product. */
    private fun changeFryersProductToGrill(workflow: String = "WF", infrared: Boolean = false): MainActivity {
        val db = getDatabase()
        // The "hot" workflow is always inserted; the grill task uses it only when `workflow` is
        // "hot".
        db.workflowQueries.insert(Workflow(id("hot"), "hot", "Hot holding", storeNumber, null, null, null, false, null, false, null, null))
        db.taskMetaQueries.insert(TaskMeta(id("grill"), "grill", storeNumber, "Grill", TaskType.Regular, null, id(workflow), id("CL"),
            true, true, false, emptyList(), true, true))
        db.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("r2"), "r2", storeNumber, "0 0 0 ? * *", id("grill"), false, null))
        // Links the grill's recurrence to the all-day session, so grill is one of today's rows
        // too.
        db.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id("r2"), id("day")))
        val activity = openTempLog()
        activity.measureByHand("3")
        // Changes the method of the saved action directly in Realm, after the fryer was measured
        // by hand.
        if (infrared) service.update { _ -> entry("fryer").lastMeasurementSession!!.lastAction!!.method = Constants.MeasurementMethod.INFRARED }
        activity.row("Fryer").findViewById<View>(R.id.btn_row_entry_1).performClick()
        idle()
        // The edit button of the sessions screen starts the entry picker for a result.
        activity.findViewById<View>(R.id.edit_btn).performClick()
        idle()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MeasurementLogEntryListActivity::class.java.name, pick.intent.component!!.className)
        // Answers the picker as a user would, with the grill entry's id under
        // "MeasurementLogEntryId".
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("MeasurementLogEntryId", entry("grill").id))
        idle()
        return activity
    }

    /**
     * The one entry for `task`; `single` throws if there is no such entry or more than one.
     */
    private fun entry(task: String) = service.findAll(MeasurementLogEntry::class.java).single { it.taskMetaKey == task }

    @Test
    fun aMeasurementGivenAnotherProductFromItsSessionMovesToThatItem() {
        val activity = changeFryersProductToGrill()

        assertTrue(activity.mainScreen() is MeasurementSessionFragment)
        // The fryer keeps no action, and grill now holds the 3 °C measurement.
        assertEquals(null, entry("fryer").lastMeasurementSession?.lastAction)
        assertEquals(ActionValue.TEMPERATURE(Temperature(3f)), entry("grill").lastMeasurementSession!!.lastAction!!.value)
    }

    @Test
    fun anInfraredMeasurementGivenAHotProductIsRetakenWithTheProbeWhenTheAccountWarnsOfIt() {
        service.update { _ ->
            store.account = service.createObject(Account::class.java, 7).apply { isShowUseProbeWarningForHotItems = true; autoSignOutIdlePeriod = 3_600_000 }
            // A second program, of type "hot", that shares p1's root node, so a grill task on the
            // "hot" workflow is measured with the same branches.
            service.createObject(MeasurementProgram::class.java, "p2").apply { type = "hot"; storeId = store.id; rootActionNode = discard.workflow.rootActionNode }
        }
        val activity = changeFryersProductToGrill("hot", infrared = true)

        val warning = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.hot_items_probe_warning), warning.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Choosing to retake with the probe keeps the measurement on neither item and returns to
        // the home screen.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick() // retake with the probe
        idle()
        assertEquals(null, entry("fryer").lastMeasurementSession?.lastAction)
        assertEquals(null, entry("grill").lastMeasurementSession)
        assertTrue(activity.mainScreen() is com.bridabex.subtemp.fragment.homescreen.HomeFragment)
    }

    @Test
    fun aDayLogChosenAmongThoseToReviewOpensInTheTempLog() {
        val activity = startScreen(MainActivity::class.java).get()
        idle()
        activity.mainScreen()!!.requireView().findViewById<View>(R.id.layoutReviewTemplog).performClick()
        idle()
        assertTrue(activity.mainScreen() is ReviewDayLogFragment)
        activity.findViewById<ViewGroup>(R.id.tl_rows).getChildAt(0).performClick()
        idle()

        // The temp log opens with the chosen day log's id in its arguments.
        assertEquals(service.findAll(DayLog::class.java).single().id, (activity.mainScreen() as TempLogFragment).requireArguments().getString("ARG_DAY_LOG_ID"))
    }

    @Test
    fun comingBackToTheTempLogAfterTheIdlePeriodSignsOutToTheSignIn() {
        val faults = mutableListOf<Throwable>()
        // Collects errors that RxJava would otherwise send to its default handler, so the last
        // assertion can require that there are none.
        RxJavaPlugins.setErrorHandler { faults += it }
        // An idle period of 1,800,000 ms, which is 30 minutes.
        service.update { _ -> store.account = service.createObject(Account::class.java, 7).apply { autoSignOutIdlePeriod = 1_800_000 } }
        val screen = startScreen(MainActivity::class.java)
        idle()
        val activity = screen.get()
        activity.mainScreen()!!.requireView().findViewById<View>(R.id.layoutUpdateTemplog).performClick()
        idle()
        activity.measureByHand("3")
        // Pausing and stopping the screen is what lets the later restart count as coming back.
        screen.pause().stop()
        // the device slept: the wall clock passed the idle period, the idle timer's clock did not
        UserDefaultsHelper.getInstance(app).setLastActiveTime(app, Date(System.currentTimeMillis() - 1_900_000))
        screen.restart().resume()
        idle()

        assertTrue(activity.isFinishing)
        // Drains every intent the activity started, until none is left, keeping only those that
        // name a component.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.filter { it.component != null }.toList()
        // Exactly one screen is started, which is the one checked below.
        assertEquals(1, started.size)
        screen.pause() // as the system pauses a finishing screen before it starts the next one
        // Starting `MainActivity` with that intent shows the sign-in screen.
        assertTrue(startScreen(MainActivity::class.java, started.single()).get().mainScreen() is com.bridabex.subtemp.signinviews.SignInFragment)
        assertEquals(emptyList<Throwable>(), faults)
    }
}
