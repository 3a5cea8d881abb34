/*
 * Gives temp-log tests a shared starting point. There is a fresh Realm and SQL database, a store
 * numbered `storeNumber` set as current, and a checklist "CL". A time schedule holds breakfast,
 * lunch and dinner intervals, and yesterday's day log uses that schedule with all three intervals
 * enabled, plus a measurement log for lunch. JUnit runs this `@Before` before any in a subclass.
 * Tests then add items with `entry`, each under its own task meta and program. `@After` closes
 * open screens and removes the SQL data, so the next test starts empty.
 */
package com.bridabex.subtemp.fragment.templogcreen

import androidx.test.core.app.ApplicationProvider
import com.bridabex.delightUtils.EntityId
import com.bridabex.delightUtils.platformContext
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.db.DatabaseConfig
import com.bridabex.nomeMp.db.database
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.users.closeScreens
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** Yesterday's day log with breakfast, lunch and dinner, and a log for lunch; items come with [entry]. */
abstract class TempLogFixture {
    /**
     * One service for all of these helpers; every Realm change below goes through its `update`.
     */
    protected val service = RealmService.getInstance()
    protected val storeNumber = "1001"
    protected lateinit var store: Store
    protected lateinit var dayLog: DayLog
    /**
     * In the order breakfast, lunch, dinner, so `intervals[1]` is always lunch.
     */
    protected lateinit var intervals: List<TimeInterval>
    protected lateinit var lunchLog: MeasurementLog

    @Before
    fun dayLogWithThreeIntervals() {
        setupApplicationDependencies(ApplicationProvider.getApplicationContext())
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        // Set before `database` is used on the next line.
        platformContext = RuntimeEnvironment.getApplication()
        // The checklist that task metas made by `entry` point at by default.
        database.checklistQueries.insert(Checklist(EntityId("CL", storeNumber), "CL", storeNumber, "Opening",
            ChecklistGroupingMethod.NoGrouping, true, ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        store = StoreManager.createStoreWithNumber(storeNumber)
        EntityManager.setCurrentStore(ApplicationProvider.getApplicationContext(), store)
        val schedule = service.createObject(TimeSchedule::class.java, "schedule")
        service.update { schedule.key = "default" }
        intervals = listOf("breakfast" to 6, "lunch" to 11, "dinner" to 17).map { (key, hour) ->
            service.createObject(TimeInterval::class.java, key).also { interval ->
                service.update {
                    interval.key = key
                    // Times are epoch milliseconds from the hour. For lunch, 11 × 3,600,000 =
                    // 39,600,000 ms, and the end is four hours later at 54,000,000 ms.
                    interval.startTime = Date(hour * 3_600_000L)
                    interval.endTime = Date((hour + 4) * 3_600_000L)
                    interval.isEnabled = true
                    schedule.timeIntervals.add(interval)
                }
            }
        }
        dayLog = service.createObject(DayLog::class.java)
        service.update {
            dayLog.store = store
            // 86,400,000 ms is one day, so the day log belongs to yesterday.
            dayLog.day = Date(System.currentTimeMillis() - 86_400_000L)
            dayLog.timeSchedule = schedule
            // The low three bits are set, one for each of the three intervals in the schedule.
            dayLog.timeIntervalsMask = 0b111
        }
        lunchLog = logOf(intervals[1])
    }

    @After
    fun closeDatabase() { closeScreens(); DatabaseConfig.removeDataAndCloseDriver() }

    /**
     * A measurement log for `interval`, added to the fixture's day log.
     */
    protected fun logOf(interval: TimeInterval): MeasurementLog = service.createObject(MeasurementLog::class.java).also { log ->
        service.update {
            log.timeInterval = interval
            log.username = "ann"
            dayLog.addMeasurementLog(log)
        }
    }

    /** An item of the checklist in [log] (a daily one without), under its own task. */
    protected fun entry(log: MeasurementLog?, item: String, task: String = item, cooked: Boolean = false, checklist: String = "CL"): MeasurementLogEntry {
        // Adds a task meta keyed by `task` under the given checklist. The entry below refers to it
        // by `taskMetaKey`.
        database.taskMetaQueries.insert(TaskMeta(EntityId(task, storeNumber), task, storeNumber, "Hot holding", TaskType.Regular, null,
            EntityId("WF", storeNumber), EntityId(checklist, storeNumber), false, true, false, emptyList(), true, true))
        // A random primary key gives every entry its own program, so `cooked` only affects this
        // item.
        val program = service.createObject(MeasurementProgram::class.java, UUID.randomUUID().toString())
        service.update { program.isShouldEnterAmountCooked = cooked }
        return service.createObject(MeasurementLogEntry::class.java).also { mle ->
            service.update {
                mle.itemName = item
                mle.itemKey = item
                mle.containerKey = "pot"
                mle.containerName = "Pot"
                mle.taskMetaKey = task
                mle.measurementProgram = program
                // One occurrence, and not required.
                mle.setMultipleOccurrences(false)
                mle.setRequired(false)
                // With no log, the item is attached to the day log itself, which is how a daily
                // item is stored.
                if (log != null) mle.measurementLog = log else mle.setDayLog(dayLog, false)
            }
        }
    }
}
