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
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.TimeSchedule
import com.bridabex.subtemp.utilities.EntityManager
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.datetime.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.UUID

/** The temp log of yesterday's day log with breakfast, lunch and dinner, temping lunch. */
@RunWith(RobolectricTestRunner::class)
class TempLogStateTest {
    private val service = RealmService.getInstance()
    private val storeNumber = "1001"
    private lateinit var store: Store
    private lateinit var dayLog: DayLog
    private lateinit var intervals: List<TimeInterval>
    private lateinit var lunchLog: MeasurementLog

    @Before
    fun dayLogWithThreeIntervals() {
        setupApplicationDependencies(ApplicationProvider.getApplicationContext())
        Realm.init(ApplicationProvider.getApplicationContext())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        platformContext = RuntimeEnvironment.getApplication()
        database.checklistQueries.insert(Checklist(EntityId("CL", storeNumber), "CL", storeNumber, "Opening",
            ChecklistGroupingMethod.NoGrouping, true, ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        store = StoreManager.createStoreWithNumber(storeNumber)
        EntityManager.setCurrentStore(ApplicationProvider.getApplicationContext(), store)
        val schedule = service.createObject(TimeSchedule::class.java, "schedule")
        intervals = listOf("breakfast" to 6, "lunch" to 11, "dinner" to 17).map { (key, hour) ->
            service.createObject(TimeInterval::class.java, key).also { interval ->
                service.update {
                    interval.key = key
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
            dayLog.day = Date(System.currentTimeMillis() - 86_400_000L)
            dayLog.timeSchedule = schedule
            dayLog.timeIntervalsMask = 0b111
        }
        lunchLog = logOf(intervals[1])
    }

    @After
    fun closeDatabase() = DatabaseConfig.removeDataAndCloseDriver()

    private fun logOf(interval: TimeInterval): MeasurementLog = service.createObject(MeasurementLog::class.java).also { log ->
        service.update {
            log.timeInterval = interval
            log.username = "ann"
            dayLog.addMeasurementLog(log)
        }
    }

    /** An item of the checklist in [log] (a daily one without), under its own task. */
    private fun entry(log: MeasurementLog?, item: String, task: String = item, cooked: Boolean = false): MeasurementLogEntry {
        database.taskMetaQueries.insert(TaskMeta(EntityId(task, storeNumber), task, storeNumber, "Hot holding", TaskType.Regular, null,
            EntityId("WF", storeNumber), EntityId("CL", storeNumber), false, true, false, emptyList(), true, true))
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
                mle.setMultipleOccurrences(false)
                mle.setRequired(false)
                if (log != null) mle.measurementLog = log else mle.setDayLog(dayLog, false)
            }
        }
    }

    private fun TempLogState.reduce(vararg events: TempLogEvent) = events.fold(this) { state, event -> TempLogState.reduce(state, event) }

    private val TempLogState.itemRows get() = rows.filterIsInstance<TempLogRowViewModel.Row>()

    @Test
    fun theTempedIntervalsCellMeasuresItsEntryAndCancelsWhileMeasuring() {
        val soup = entry(lunchLog, "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        val row = state.itemRows.single()
        assertEquals("Soup - Pot", row.title.toString())
        // breakfast is over, lunch is temped, dinner is still to come
        assertEquals(TempLogRowButton.notAvailable, row.buttons[0])
        assertEquals(soup, (row.buttons[1] as TempLogRowButton.Measure).measurementLogEntry)
        assertEquals(TempLogRowButton.empty, row.buttons[2])

        val measuring = state.reduce(TempLogEvent.Measure(soup, null, null))
        assertEquals(soup, (measuring.measureQuery as Optional.Some).data.measurementLogEntry)
        assertEquals(TempLogRowButton.Cancel, measuring.itemRows.single().buttons[1])
        assertTrue(measuring.reduce(TempLogEvent.CanceledCook).measureQuery is Optional.None)
    }

    @Test
    fun switchingToAnIntervalWithoutALogHasItCreatedFirst() {
        entry(lunchLog, "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        val canceled = state.reduce(TempLogEvent.SwitchedTimeInterval(intervals[2]), TempLogEvent.CanceledSwitchingTimeInterval)
        assertEquals("lunch", canceled.selectedTimeInterval?.key)
        assertTrue(canceled.createMeasurementLogQuery is Optional.None)

        val creating = state.reduce(TempLogEvent.SwitchedTimeInterval(intervals[2]), TempLogEvent.ConfirmedSwitchingTimeInterval)
        assertEquals("dinner", (creating.createMeasurementLogQuery as Optional.Some).data.second.key)
        assertEquals("lunch", creating.selectedTimeInterval?.key)

        logOf(intervals[2])
        val created = creating.reduce(TempLogEvent.CreatedMeasurementLog)
        assertEquals("dinner", created.selectedTimeInterval?.key)
        assertTrue(created.createMeasurementLogQuery is Optional.None)
    }

    @Test
    fun theDaysNoteIsSavedShownAndDeleted() {
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState()).reduce(TempLogEvent.AddNoteTapped)

        fun enter(note: String): TempLogState {
            val asked = (state.enterDayLogNoteQuery as Optional.Some).data
            val entered = DayLogNoteResultMapper(asked).invoke(Optional.Some(note)).let { io.reactivex.Observable.wrap(it).blockingFirst() }
            val saving = state.reduce(entered)
            val saved = TempLogFragmentSaveDayLogNoteSave((saving.saveDayLogNoteQuery as Optional.Some).data).blockingFirst()
            return saving.reduce(saved)
        }

        val noted = enter("Fridge door fixed")
        assertEquals("Fridge door fixed", (noted.rows.last() as TempLogRowViewModel.Note).dayLogNote)
        assertTrue(noted.saveDayLogNoteQuery is Optional.None)

        // an empty note deletes it
        assertNull(enter("").rows.lastOrNull() as? TempLogRowViewModel.Note)
        assertNull(dayLog.dayLogNote)
    }

    @Test
    fun filtersAndSearchKeepTheMatchingRows() {
        val soup = entry(lunchLog, "Soup")
        entry(lunchLog, "Rice")
        service.update { soup.addMeasurementSession(service.createObject(MeasurementSession::class.java)) }
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        assertEquals(listOf("Rice - Pot"), state.reduce(TempLogEvent.FilterEvent(TempLogFilter.Remaining)).itemRows.map { it.title.toString() })

        val typed = state.reduce(TempLogEvent.SearchTextChanged("sou"))
        assertEquals(2, typed.itemRows.size) // applies once typing pauses
        assertEquals(listOf("Soup - Pot"), typed.reduce(TempLogEvent.SearchApplied("sou")).itemRows.map { it.title.toString() })
    }

    @Test
    fun aDailyCookedItemAsksForItsAmount() {
        val chicken = entry(null, "Chicken", cooked = true)
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        val cook = state.itemRows.single().cookedAmountButton!!.first() as TempLogRowButton.Cook
        val asking = state.reduce(cook.measureEvent())
        assertEquals(chicken, (asking.enterCookAmountQuery as Optional.Some).data.measurementLogEntry)
        assertTrue(asking.reduce(TempLogEvent.CanceledCook).enterCookAmountQuery is Optional.None)
    }

    @Test
    fun tappingTheTempedCellOfTheListStartsItsMeasurement() {
        val soup = entry(lunchLog, "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())
        val adapter = TempLogAdapter(state.rows)
        val events = adapter.events.test()
        val routes = adapter.routes.test()
        val parent = android.widget.FrameLayout(RuntimeEnvironment.getApplication())
        val position = state.rows.indexOfFirst { it is TempLogRowViewModel.Row }
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)

        holder.itemView.findViewById<android.view.View>(com.bridabex.subtemp.R.id.btn_row_entry_2).performClick()

        // on this screen without a picture, else on the measure screen
        if (state.withoutPicture) events.assertValue(TempLogEvent.Measure(soup, null, null))
        else routes.assertValue(TempLogRoute.GoToMeasure(soup))
    }
}
