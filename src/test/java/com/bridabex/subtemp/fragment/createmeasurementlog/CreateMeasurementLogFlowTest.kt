/*
 * Runs createMeasurementLogFlow inside a bare FragmentActivity and checks what the flow emits and
 * what it writes to Realm. signIn resets the SQL and Realm databases, makes a store current and
 * opens a 30-minute session for a user. createLog starts the flow for one time interval of a day
 * log and records its outputs in a TestObserver. One test seeds a checklist, workflow, session and
 * task with a daily recurrence and expects a created log that lists that task under the user's
 * name. The other test gives the day log no time schedule and expects the flow to abort without a
 * log.
 */
package com.bridabex.subtemp.fragment.createmeasurementlog

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskMetaRecurrence
import com.bridabex.nomeMp.data.TaskMetaRecurrenceSession
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.data.TempSession
import com.bridabex.nomeMp.data.Workflow
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.rxfeedback.startModalsFlow
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.users.addUser
import com.bridabex.users.idle
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.usersTestSetup
import io.reactivex.observers.TestObserver
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

@RunWith(RobolectricTestRunner::class)
class CreateMeasurementLogFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val storeNumber = "cm1"
    /**
     * Keys are scoped by storeNumber, so every key the first test makes through id belongs to
     * store "cm1".
     */
    private fun id(key: String) = EntityId(key, storeNumber)

    /**
     * Runs after each test, so the SQL rows of one test do not reach the next.
     */
    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    /** Empty databases, store [number] as current and a signed-in user, Ann; each test uses its own store number. */
    private fun signIn(number: String): Store {
        usersTestSetup()
        platformContext = context
        setupApplicationDependencies(context)
        Realm.init(context)
        // A random database name gives each call an empty Realm, independent of the SQL database
        // reset above.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber(number)
        EntityManager.setCurrentStore(context, store)
        UserSessionUseCase.createUserSession(addUser(number, "Ann", pin = ""), 30.minutes)
        return store
    }

    private fun createLog(store: Store, dayLog: DayLog, interval: TimeInterval): TestObserver<Output> {
        // setup() brings the plain FragmentActivity to resumed before the flow shows its modals on
        // it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val output = activity.startModalsFlow(
            CreateMeasurementLogInput(store, Mode.SpecifiedTimeInterval(dayLog, interval)), createMeasurementLogFlow
        ).test()
        // Runs pending work so the flow can finish before the caller reads the outputs.
        idle()
        return output
    }

    @Test
    fun aLogStartedForAnIntervalListsItsTasksUnderTheSignedInUser() {
        val store = signIn(storeNumber)
        // The store's configuration: one checklist whose "fryer" task runs every day in the lunch session.
        val db = getDatabase()
        // Rows are tied together by key: the task points to workflow "WF" and checklist "CL", and
        // recurrence "r" links the task to session "lunch".
        db.checklistQueries.insert(Checklist(id("CL"), "CL", storeNumber, "Opening", ChecklistGroupingMethod.NoGrouping, true,
            ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        db.workflowQueries.insert(Workflow(id("WF"), "WF", "Check", storeNumber, null, null, null, false, null, false, null, null))
        // The session runs from 00:00:00 to 23:59:00, which covers nearly the whole day whenever
        // the test runs.
        db.tempSessionQueries.insert(TempSession(id("lunch"), "lunch", storeNumber, "Lunch", "lunch", "00:00:00", "23:59:00", 0, true))
        db.taskMetaQueries.insert(TaskMeta(id("fryer"), "fryer", storeNumber, "Fryer", TaskType.Regular, null, id("WF"), id("CL"),
            true, true, false, emptyList(), true, true))
        db.taskMetaRecurrenceQueries.insert(TaskMetaRecurrence(id("r"), "r", storeNumber, "0 0 0 ? * *", id("fryer"), false, null))
        db.taskMetaRecurrenceSessionQueries.insert(TaskMetaRecurrenceSession(id("r"), id("lunch")))
        val service = RealmService.getInstance()
        // The Realm side reuses the SQL keys. The program type equals the workflow key "WF", and
        // the interval key equals the session key "lunch".
        val program = service.createObject(MeasurementProgram::class.java, "p1")
        val interval = service.createObject(TimeInterval::class.java, "i1")
        val schedule = service.createObject(TimeSchedule::class.java, "s1")
        val dayLog = service.createObject(DayLog::class.java)
        service.update { _ ->
            program.type = "WF"; program.storeId = store.id
            interval.key = "lunch"; interval.title = "Lunch"
            schedule.store = store; schedule.timeIntervals.add(interval)
            // The day is set to now, and the schedule holding the interval is attached; the second
            // test leaves the schedule out.
            dayLog.store = store; dayLog.day = Date(); dayLog.timeSchedule = schedule
        }

        val output = createLog(store, dayLog, interval)

        // single() fails unless the flow emitted exactly one value, and the cast fails unless that
        // value is Created.
        val created = output.values().single() as Output.Created
        // The log carries the full name "Ann Lee", although addUser was given only "Ann".
        assertEquals("Ann Lee", created.measurementLog.username)
        // Only the "fryer" task is seeded, so the log has exactly one entry, keyed by it.
        assertEquals(listOf("fryer"), created.measurementLog.measurementLogEntries.map { it.taskMetaKey })
        // The new log is also linked from the day log under the same id.
        assertEquals(listOf(created.measurementLog.id), dayLog.measurementLogs.map { it.id })
    }

    @Test
    fun aDayLogWithoutATimeScheduleEndsTheFlowWithoutALog() {
        // A separate store number keeps this test's keys apart from the first test's.
        val store = signIn("cm2")
        val service = RealmService.getInstance()
        val interval = service.createObject(TimeInterval::class.java, "i1")
        val dayLog = service.createObject(DayLog::class.java)
        service.update { _ -> dayLog.store = store; dayLog.day = Date() } // as offline, before the schedule is synced

        val output = createLog(store, dayLog, interval)

        // Aborted is the only value emitted, and no log is attached to the day log.
        assertEquals(listOf(Output.Aborted), output.values())
        assertEquals(0, dayLog.measurementLogs.size)
    }
}
