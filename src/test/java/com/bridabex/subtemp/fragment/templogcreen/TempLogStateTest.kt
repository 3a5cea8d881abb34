/*
 * Tests drive TempLogState only through its reducer. Each test builds an initial state for the day
 * log, with the lunch interval (intervals[1]) selected and an empty bundle state, folds events
 * through it and checks the resulting rows, row buttons, queries and route. A query held as
 * Optional.Some is how the state asks for outside work, such as measuring, creating a log or
 * saving a note. Where a test needs that work done, it does it itself and feeds the result event
 * back. Data is set up through service and database before the state is built, or before the event
 * that must see it.
 */
package com.bridabex.subtemp.fragment.templogcreen

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.Checklist
import com.bridabex.nomeMp.data.ChecklistGroupingMethod
import com.bridabex.nomeMp.data.ChecklistRecurrence
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.db.database
import com.bridabex.subtemp.measure.MeasureFlowOutput
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.subtemp.utilities.SwipeDirection
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

/** The temp log of yesterday's day log with breakfast, lunch and dinner, temping lunch. */
@RunWith(RobolectricTestRunner::class)
class TempLogStateTest : TempLogFixture() {
    /**
     * Folds the events left to right, so reduce(a, b) equals reduce(reduce(s, a), b); with no
     * events it returns the receiver unchanged.
     */
    private fun TempLogState.reduce(vararg events: TempLogEvent) = events.fold(this) { state, event -> TempLogState.reduce(state, event) }

    /**
     * Drops section headers and note rows, so row counts and titles in these tests cover items
     * only.
     */
    private val TempLogState.itemRows get() = rows.filterIsInstance<TempLogRowViewModel.Row>()

    @Test
    fun theTempedIntervalsCellMeasuresItsEntryAndCancelsWhileMeasuring() {
        val soup = entry(lunchLog, "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        // single() fails unless exactly one item shows, so this also checks that lunch lists only
        // Soup.
        val row = state.itemRows.single()
        assertEquals("Soup - Pot", row.title.toString())
        // breakfast is over, lunch is temped, dinner is still to come
        assertEquals(TempLogRowButton.notAvailable, row.buttons[0])
        // The buttons run one per interval column, in the order breakfast, lunch, dinner.
        assertEquals(soup, (row.buttons[1] as TempLogRowButton.Measure).measurementLogEntry)
        assertEquals(TempLogRowButton.empty, row.buttons[2])

        // The two nulls leave Measure's optional arguments unset. The state stores the query and
        // turns lunch's button into Cancel, and CanceledCook clears that query again.
        val measuring = state.reduce(TempLogEvent.Measure(soup, null, null))
        assertEquals(soup, (measuring.measureQuery as Optional.Some).data.measurementLogEntry)
        assertEquals(TempLogRowButton.Cancel, measuring.itemRows.single().buttons[1])
        assertTrue(measuring.reduce(TempLogEvent.CanceledCook).measureQuery is Optional.None)
    }

    @Test
    fun aMeasurementEndedToConnectABluetoothDeviceOpensTheScanScreen() {
        val soup = entry(lunchLog, "Soup")
        // A flow that ends in ConnectToBle sets the GoToBle route and also clears measureQuery, so
        // no measurement is left pending.
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())
            .reduce(TempLogEvent.Measure(soup, null, null), TempLogEvent.MeasurementsFlowCompleted(MeasureFlowOutput.ConnectToBle))
        assertEquals(Optional.Some(TempLogRoute.GoToBle), state.route)
        assertTrue(state.measureQuery is Optional.None)
    }

    @Test
    fun switchingToAnIntervalWithoutALogHasItCreatedFirst() {
        entry(lunchLog, "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        // Dinner has no log yet, so switching to it only asks for confirmation, and cancelling
        // keeps lunch selected without a creation query.
        val canceled = state.reduce(TempLogEvent.SwitchedTimeInterval(intervals[2]), TempLogEvent.CanceledSwitchingTimeInterval)
        assertEquals("lunch", canceled.selectedTimeInterval?.key)
        assertTrue(canceled.createMeasurementLogQuery is Optional.None)

        // Confirming fills createMeasurementLogQuery, whose pair carries the target interval as
        // its second value. The selection stays on lunch until the log exists.
        val creating = state.reduce(TempLogEvent.SwitchedTimeInterval(intervals[2]), TempLogEvent.ConfirmedSwitchingTimeInterval)
        assertEquals("dinner", (creating.createMeasurementLogQuery as Optional.Some).data.second.key)
        assertEquals("lunch", creating.selectedTimeInterval?.key)

        // The dinner log has to exist before CreatedMeasurementLog is reduced; only then does the
        // selection move to dinner and the query clear.
        logOf(intervals[2])
        val created = creating.reduce(TempLogEvent.CreatedMeasurementLog)
        assertEquals("dinner", created.selectedTimeInterval?.key)
        assertTrue(created.createMeasurementLogQuery is Optional.None)
    }

    @Test
    fun anEmptyNoteDeletesTheDaysNote() {
        // AddNoteTapped fills enterDayLogNoteQuery, which enter reads.
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState()).reduce(TempLogEvent.AddNoteTapped)

        // Runs one note round trip from the same starting state each time. The typed text is
        // mapped to an event, and reducing that event yields a save query. The save runs
        // synchronously, and its result is reduced as well. Only the stored dayLog note carries
        // over between calls.
        fun enter(note: String): TempLogState {
            val asked = (state.enterDayLogNoteQuery as Optional.Some).data
            // Observable.wrap lets blockingFirst take the mapper's first emitted event.
            val entered = DayLogNoteResultMapper(asked).invoke(Optional.Some(note)).let { io.reactivex.Observable.wrap(it).blockingFirst() }
            val saving = state.reduce(entered)
            val saved = TempLogFragmentSaveDayLogNoteSave((saving.saveDayLogNoteQuery as Optional.Some).data).blockingFirst()
            return saving.reduce(saved)
        }

        assertTrue(enter("Fridge door fixed").rows.last() is TempLogRowViewModel.Note)
        // An empty string leaves no trailing note row and also clears the note stored on dayLog.
        assertNull(enter("").rows.lastOrNull() as? TempLogRowViewModel.Note)
        assertNull(dayLog.dayLogNote)
    }

    @Test
    fun filtersAndSearchKeepTheMatchingRows() {
        val soup = entry(lunchLog, "Soup")
        entry(lunchLog, "Rice")
        // Giving Soup a measurement session counts it as measured, so the Remaining filter keeps
        // only Rice.
        service.update { soup.addMeasurementSession(service.createObject(MeasurementSession::class.java)) }
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        assertEquals(listOf("Rice - Pot"), state.reduce(TempLogEvent.FilterEvent(TempLogFilter.Remaining)).itemRows.map { it.title.toString() })

        val typed = state.reduce(TempLogEvent.SearchTextChanged("sou"))
        assertEquals(2, typed.itemRows.size) // applies once typing pauses
        // Lowercase "sou" matches "Soup - Pot", so the match ignores case.
        assertEquals(listOf("Soup - Pot"), typed.reduce(TempLogEvent.SearchApplied("sou")).itemRows.map { it.title.toString() })
    }

    @Test
    fun collapsingACategoryHidesItsRowsButKeepsItsHeader() {
        // Adds a second checklist, CL2, grouped by item category. Milk on CL2 with category Dairy
        // then gets a Dairy section.
        database.checklistQueries.insert(Checklist(EntityId("CL2", storeNumber), "CL2", storeNumber, "Closing",
            ChecklistGroupingMethod.ItemCategory, true, ChecklistRecurrence.Weekly, null, 1, Instant.fromEpochMilliseconds(0), null, 0, false))
        entry(lunchLog, "Soup")
        val milk = entry(lunchLog, "Milk", checklist = "CL2")
        service.update { milk.itemCategory = "Dairy" }
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())
        val dairy = state.rows.filterIsInstance<TempLogRowViewModel.Section>().single { it.title == "Dairy" }

        // The section's toggleEvent collapses it, and reducing the same event again expands it,
        // bringing back both items.
        val collapsed = state.reduce(dairy.toggleEvent)
        assertEquals(listOf("Soup - Pot"), collapsed.itemRows.map { it.title.toString() })
        assertTrue(collapsed.rows.any { it is TempLogRowViewModel.Section && it.title == "Dairy" && !it.expanded })
        assertEquals(2, collapsed.reduce(dairy.toggleEvent).itemRows.size)
    }

    @Test
    fun swipingMovesThreeIntervalsAPageWithinTheDay() {
        val schedule = dayLog.timeSchedule
        val late = service.createObject(TimeInterval::class.java, "late")
        service.update {
            // The Date values are milliseconds from the epoch, so late runs from hour 22 to hour
            // 23; 0b1111 is 15.
            late.key = "late"; late.startTime = Date(22 * 3_600_000L); late.endTime = Date(23 * 3_600_000L); late.isEnabled = true
            schedule.timeIntervals.add(late)
            dayLog.timeIntervalsMask = 0b1111
        }
        entry(logOf(late), "Soup")
        val state = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState())

        // After the two left swipes, the late interval is the first column of page 1.
        val second = state.reduce(TempLogEvent.Swipe(SwipeDirection.Left), TempLogEvent.Swipe(SwipeDirection.Left))
        assertEquals(1, second.currentPage)
        // the late column first, padded to three
        assertTrue(second.itemRows.single().buttons[0] is TempLogRowButton.Text)
        assertEquals(3, second.itemRows.single().buttons.size)
        // Two right swipes bring the view back to page 0.
        assertEquals(0, second.reduce(TempLogEvent.Swipe(SwipeDirection.Right), TempLogEvent.Swipe(SwipeDirection.Right)).currentPage)
    }

    @Test
    fun aSleepingThermometerThatWakesByItsPowerButtonIsPromptedFor() {
        // withoutPicture is set with copy before the event. The adapter is on, but no thermometer
        // is connected.
        val live = TempLogState.initial(dayLog.id, intervals[1], TempLogBundleState()).copy(withoutPicture = true)
            .reduce(TempLogEvent.BleStateChanged(isConnectedToThermometer = false, bleAdapterPoweredOn = true))

        // The same state answers differently once only lastConnectedDeviceNames changes, so the
        // prompt is worked out from Preferences each time it is read. With only the GoTemp name it
        // is hidden, adding the Blue2 name shows it, and a connected thermometer hides it again.
        Preferences.lastConnectedDeviceNames = "GoTemp 12"
        assertFalse(live.isBluetoothDevicePowerButtonPromptVisible)
        Preferences.lastConnectedDeviceNames = "GoTemp 12,Blue2 34"
        assertTrue(live.isBluetoothDevicePowerButtonPromptVisible)
        assertFalse(live.reduce(TempLogEvent.BleStateChanged(isConnectedToThermometer = true, bleAdapterPoweredOn = true))
            .isBluetoothDevicePowerButtonPromptVisible)
    }
}
