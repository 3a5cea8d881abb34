/*
 * Drives the camera measuring state machine (`MeasureCameraFlow.reduce()` plus the save feedback)
 * on Robolectric's main looper and checks both the state it publishes and what it writes to Realm.
 * `setUp` gives each test its own Realm holding one program, a day log with a lunch measurement
 * log, and two entries, chicken and beef. The program's root node branches on temperature: up to 5
 * °C is in range, and above that it goes on to a binary discard node. Tests push events through
 * `send`, which idles the looper after each one so the reducer and feedback settle first. The
 * newest state is always read from `state`, which the flow's subscription overwrites.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.Event
import com.bridabex.subtemp.fragment.newhomescreen.MeasureCameraFlow.MeasureRecognizeState
import com.bridabex.subtemp.model.RecognitionData
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.recognition.RecognitionResult
import com.bridabex.subtemp.rxfeedback.Flow
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Optional
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class MeasureCameraFlowTest {
    /**
     * One shared service for the test's lifetime; every object below is created and changed
     * through it in the default Realm that `setUp` configures.
     */
    private val service = RealmService.getInstance()
    private lateinit var dayLog: DayLog
    private lateinit var mlog: MeasurementLog
    private lateinit var chicken: MeasurementLogEntry
    private lateinit var beef: MeasurementLogEntry
    /**
     * The flow's only event source once it is attached as a feedback. A `PublishSubject` does not
     * replay, so events are only seen after `attachFeedbacks` subscribes to it.
     */
    private val events = PublishSubject.create<Event>()
    /**
     * Overwritten by every emission of the running flow. It is `lateinit`, so reading it before
     * the first emission throws; `setUp` idles the looper to avoid that.
     */
    private lateinit var state: MeasureCameraFlow.State

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A random name gives each test a fresh, empty Realm, so objects from one test never show
        // up in another's queries.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber("1")
        // Below 5 °C is in range; above, a corrective action follows.
        val program = service.createObject(MeasurementProgram::class.java)
        val measure = service.createObject(ActionNode::class.java)
        val discard = service.createObject(ActionNode::class.java)
        service.update { _ ->
            program.storeId = store.id
            // The root node measures a temperature and stands for the workflow's variable, so the
            // entered value is what the branches are compared against.
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            discard.workflow = program; discard.resultVariableString = "Binary"
            // The two branches share the edge 5 with the minimum excluded: 3 °C lands in the
            // first, in-range branch, and 8 °C lands in the second, out-of-range one.
            listOf(Triple(-50f, 5f, true), Triple(5f, 100f, false)).forEach { (min, max, inRange) ->
                measure.branches.add(service.createObject(ActionBranch::class.java).also {
                    it.min = min; it.max = max; it.isExcludeMin = true; it.inRange = inRange
                    // Only the out-of-range branch continues, to the discard node; an in-range
                    // result ends the workflow.
                    it.nextActionNode = if (inRange) null else discard
                })
            }
            program.rootActionNode = measure
        }
        dayLog = service.createObject(DayLog::class.java)
        mlog = service.createObject(MeasurementLog::class.java)
        service.update { _ ->
            dayLog.store = store; mlog.dayLogId = dayLog.id
            // An interval whose primary key and key are both "lunch". Start and end are both now,
            // because the flow is only given the log, not a time window.
            mlog.timeInterval = service.createObject(TimeInterval::class.java, "lunch").also { it.key = "lunch"; it.startTime = Date(); it.endTime = Date() }
        }
        chicken = entry(program, "chicken")
        beef = entry(program, "beef")
        // The reducer runs its work on the Android main thread. Under Robolectric that work only
        // happens when the main looper is idled.
        val flow = Flow(MeasureCameraFlow.reduce(), AndroidSchedulers.mainThread(), listOf(saveMeasurementFeedback()))
        // Multiple-measurements mode over this day log and its lunch log, so a recognised or
        // picked item is chosen from that log's entries.
        val initial = MeasureCameraFlow.State(MeasureCameraFlow.Mode.MultipleMeasurements(dayLog, mlog), store, false)
        flow.run(initial).subscribe { state = it }
        // Attached after `run`, so the first state is already set up when events start to arrive.
        flow.attachFeedbacks({ _ -> events })
        // Delivers the initial state, so `state` is set before any test reads it.
        idle()
    }

    /**
     * `ingKey` is set to the same word as the item name, which is the key a recognition result is
     * matched against, for example `recognized("chicken")`.
     */
    private fun entry(program: MeasurementProgram, key: String) = service.createObject(MeasurementLogEntry::class.java).also {
        service.update { _ -> it.ingKey = key; it.itemName = key; it.measurementProgram = program; it.measurementLog = mlog }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Sends and settles one event at a time. Sending them all before idling could let later events
     * reach a state that hasn't yet reacted to earlier ones.
     */
    private fun send(vararg sent: Event) = sent.forEach { events.onNext(it); idle() }

    /**
     * Wraps `keys` as the `ingredientKeys` of a successful recognition result.
     */
    private fun recognized(keys: String) = Event.GotRecognitionResult(RecognitionResult.Recognized(RecognitionData().apply { ingredientKeys = keys }))

    @Test
    fun aRecognizedItemsTemperatureIsSavedToItsEntry() {
        send(Event.BullseyeClicked)
        // A bullseye tap asks for a picture and a manually entered temperature at the same time.
        assertNotNull(state.shouldTakePicture)
        assertNotNull(state.shouldEnterTempManually)

        // Picture, temperature and recognition arrive in that order. The measurement only
        // completes once all three are known.
        send(Event.ImageCaptured(File("picture.jpg")), Event.EnteredTemperature(Temperature(3f)), recognized("chicken"))

        val done = state.measurementState as MeasureRecognizeState.Completed
        assertEquals(chicken.id, done.mle.id)
        // 3 °C is in the first branch, (-50, 5], so the completed action is in range.
        assertTrue(done.action.isInRange)
        assertEquals(Temperature(3f), (chicken.lastMeasurementSession!!.lastAction!!.value as ActionValue.TEMPERATURE).temperature)
        // The picture's file path is stored on the saved action next to the temperature.
        assertEquals("picture.jpg", chicken.lastMeasurementSession!!.lastAction!!.pictureUrl)
    }

    @Test
    fun anUnrecognizedPictureIsPickedByHandAndAnOutOfRangeResultLeadsToItsCorrectiveAction() {
        // When no item key is recognised, the flow stays in progress and asks the user to pick the
        // item by hand.
        send(Event.BullseyeClicked, Event.EnteredTemperature(Temperature(8f)), recognized(""))
        val picking = (state.measurementState as MeasureRecognizeState.InProgress).productDetectionState
        // Every entry of the log is offered, in the order it was created.
        assertEquals(listOf(chicken.id, beef.id), (picking as MeasureCameraFlow.ProductDetectionState.SelectingItems).mles.map { it.id })

        // The pick result echoes the query it answers and names beef by id.
        send(Event.PickItemResult(HomeFragment.PickItemQuery(dayLog, mlog, picking.mles), Optional.Some(beef.id)))
        val done = state.measurementState as MeasureRecognizeState.Completed
        assertEquals(beef.id, done.mle.id)
        // 8 °C is above 5, the excluded minimum of the second branch, so the result is out of
        // range.
        assertFalse(done.action.isInRange)

        // On an out-of-range result, the safety indicator routes straight to the corrective action
        // of that same action.
        send(Event.SafetyIndicatorClicked(done))
        assertEquals(MeasureCameraFlow.Route.CorrectiveAction(done.action), state.route)
    }

    @Test
    fun aChangedProductMovesTheSavedMeasurementToThePickedEntry() {
        send(Event.BullseyeClicked, Event.EnteredTemperature(Temperature(3f)), recognized("chicken"))
        send(Event.SafetyIndicatorClicked(state.measurementState as MeasureRecognizeState.Completed))
        // On an in-range result, the safety indicator opens the measurement options sheet instead
        // of a route.
        assertEquals("measurementOptions", state.bottomSheetAlert?.id)

        send(Event.ChangeProduct)
        val changing = state.measurementState as MeasureRecognizeState.ChangingProduct
        // The change-product picker offers the log's entries, and the result picks beef.
        send(Event.PickItemResult(HomeFragment.PickItemQuery(dayLog, mlog, changing.allMles), Optional.Some(beef.id)))

        assertEquals(beef.id, (state.measurementState as MeasureRecognizeState.Completed).mle.id)
        assertEquals(Temperature(3f), (beef.lastMeasurementSession!!.lastAction!!.value as ActionValue.TEMPERATURE).temperature)
        // The measurement is moved, not copied: no session of chicken keeps any action.
        assertTrue(chicken.measurementSessions.all { it.actions.isEmpty() })
    }
}
