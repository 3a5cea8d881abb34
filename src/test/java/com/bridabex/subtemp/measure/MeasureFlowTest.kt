/*
 * Robolectric tests run MeasureFlow on a bare FragmentActivity against a fresh, randomly named
 * Realm, with no simulated BLE devices installed. setUp builds store 1 with settings that let
 * corrective actions be taken later. It also builds a program whose root node measures Temperature
 * over two branches: in range up to 5, and out of range above 5 with a discard node after it.
 * start() creates the flow and subscribes a TestObserver to it; measure() then fills the dialog's
 * EditText and confirms. The tests check the saved action, the route to the corrective action, and
 * a session completed by another call while the dialog is open.
 */
package com.bridabex.subtemp.measure

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.ble.SimulatedBle
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date
import java.util.UUID

/** A value typed by hand for a log entry, through MeasureFlow's dialogs. */
@RunWith(RobolectricTestRunner::class)
class MeasureFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The service creates and updates objects in the default Realm configured in setUp.
     */
    private val service = RealmService.getInstance()
    private lateinit var mle: MeasurementLogEntry
    /**
     * Passed to the flow as its route subject; the second test subscribes to it before measuring
     * to catch GoToCorrectiveAction.
     */
    private val routes = PublishSubject.create<MeasureFlowRoute>()

    @Before
    fun setUp() {
        Realm.init(context)
        // A random name gives each test its own empty database.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        // The current store is set first, because the update below reads
        // EntityManager.currentStore() for the day log.
        EntityManager.setCurrentStore(context, service.createOrUpdate(Store().apply {
            id = 1; number = "1"
            // Allowing corrective actions later makes an out-of-range value ask for now or later,
            // which the second test answers.
            storeSettings = StoreSettings().apply { id = 1; setCorrectiveActionsCanBeTakenLater(true) }
        }))
        SimulatedBle.install(emptyList())
        // Up to 5 °C is in range; above, a corrective action follows.
        val program = service.createObject(MeasurementProgram::class.java)
        val measure = service.createObject(ActionNode::class.java)
        val discard = service.createObject(ActionNode::class.java)
        mle = service.createObject(MeasurementLogEntry::class.java)
        val dayLog = service.createObject(DayLog::class.java)
        // Every field of the objects created above is set inside this single service.update call.
        service.update { _ ->
            program.storeId = 1
            dayLog.store = EntityManager.currentStore(); mle.setDayLog(dayLog, false)
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            discard.workflow = program; discard.resultVariableString = "Binary"
            // Both branches exclude their min, so 5 falls only in the first. A value of 3 lands in
            // (-50, 5] and is in range; 8 lands in (5, 100] and leads to discard.
            listOf(Triple(-50f, 5f, true), Triple(5f, 100f, false)).forEach { (min, max, inRange) ->
                measure.branches.add(service.createObject(ActionBranch::class.java).also {
                    it.min = min; it.max = max; it.isExcludeMin = true; it.inRange = inRange
                    // The in-range branch has no next node, so the program ends there; the
                    // out-of-range one continues to the discard node, which takes a Binary value.
                    it.nextActionNode = if (inRange) null else discard
                })
            }
            program.rootActionNode = measure
            mle.measurementProgram = program
        }
    }

    @After fun tearDown() = closeScreens()

    /**
     * Runs the pending main-looper tasks so dialogs show and clicks take effect before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With a null session the flow starts a new one; the third test passes a session that already
     * exists.
     */
    private fun start(session: MeasurementSession? = null) = MeasureFlow.create(
        activity = startScreen(FragmentActivity::class.java).get(),
        routePublishSubject = routes,
        measurementLogEntry = mle,
        measurementSession = session,
        turnOffLaserWhenDone = false,
        showNavigationToActionLayout = true,
        wasAutomaticallyTriggered = false,
        placeLiveLayout = {},
        removeLiveLayout = {}
    ).test().also { idle() }

    private fun measure(typed: String) = start().also {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The EditText is found by walking the dialog's view tree, not by id.
        dialog.window!!.decorView.findEditText()!!.setText(typed)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Depth-first search: it returns this view if it is an EditText, otherwise the first EditText
     * found among the children in order, or null if there is none.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }

    /**
     * The last action of the entry's last session; the !! operators throw if the flow saved
     * nothing.
     */
    private val savedValue get() = mle.lastMeasurementSession!!.lastAction!!

    @Test
    fun aValueInRangeIsSavedAsAManualMeasurement() {
        // 3 falls in the (-50, 5] branch.
        val output = measure("3")

        // single() fails unless the flow emitted exactly one value, and that Success must carry
        // the entry's last session.
        assertEquals(mle.lastMeasurementSession!!.id, (output.values().single() as MeasureFlowOutput.Success).measurementSession.id)
        assertEquals(ActionValue.TEMPERATURE(Temperature(3f)), savedValue.value)
        assertEquals(Constants.MeasurementMethod.MANUAL, savedValue.method)
        assertTrue(savedValue.isInRange)
    }

    @Test
    fun aValueOutOfRangeAsksForTheCorrectiveActionAndNowOpensIt() {
        val shownRoutes = routes.test()
        // 8 falls in the out-of-range branch, so the flow emits nothing yet and shows a
        // now-or-later alert.
        val output = measure("8")
        output.assertNoValues()

        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The positive button takes the action now, so the flow completes with Success and also
        // pushes GoToCorrectiveAction for the same session.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        val session = mle.lastMeasurementSession!!
        assertEquals(session.id, (output.values().single() as MeasureFlowOutput.Success).measurementSession.id)
        assertEquals(session.id, (shownRoutes.values().single() as MeasureFlowRoute.GoToCorrectiveAction).measurementSession.id)
    }

    @Test
    fun aSessionCompletedElsewhereWhileTheValueIsEnteredEndsTheFlowAsAFailure() {
        val metaData = Action.Metadata(Date(), Constants.MeasurementAutoRecognized.DISABLED, Constants.MeasurementMethod.MANUAL, "", "", null)
        // Calls ActionUseCase directly, as another screen would; the cast throws if the result is
        // not Success.
        fun take(value: ActionValue, parameter: ActionUseCase.TakeActionParameter) =
            (ActionUseCase().takeActionForMle(mle, value, metaData, null, null, parameter) as Result.Success).obj
        // Out of range: the session waits for the discard.
        val session = take(ActionValue.TEMPERATURE(Temperature(8f)), ActionUseCase.TakeActionParameter.CreateNewSession).measurementSession
        // The flow starts on that open session and shows its value dialog.
        val output = start(session)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog

        // The discard is taken elsewhere (another screen, a sync) while the dialog is open.
        take(ActionValue.BINARY(true), ActionUseCase.TakeActionParameter.AttemptOnSession(session))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Confirming on the completed session ends the flow with Failure("").
        output.assertValue(MeasureFlowOutput.Failure(""))
        // The session keeps only its two actions, the 8 °C reading and the discard; confirming the
        // dialog added none.
        assertEquals(2, session.actions.size)
    }
}
