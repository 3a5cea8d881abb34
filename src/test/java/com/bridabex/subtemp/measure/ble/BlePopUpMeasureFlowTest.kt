/*
 * Robolectric tests run BlePopUpMeasureFlow, and the MeasureFlow and ActionNavigateHelper paths
 * that lead into it, against BleManager with SimulatedProbes devices installed through
 * SimulatedBle. setUp routes RxJava's computation scheduler to a TestScheduler, so time only moves
 * when advance() steps it, one second at a time, draining the main looper after each step.
 * connect() starts the engine, requests a scan and waits out the first-device connect timeout.
 * entry() builds a program whose single branch is in range, and tempFlow() subscribes a
 * TestObserver held in subscriptions. placed and removed record the live view the flow hands to
 * its callbacks.
 */
package com.bridabex.subtemp.measure.ble

import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import bledevice.SimulatedBleDevice
import bledevice.SimulatedProbes
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.BlueThermDeviceServices
import com.bridabex.subtemp.ble.MeasurementDevice
import com.bridabex.subtemp.ble.SimulatedBle
import com.bridabex.subtemp.correctiveActions.ActionNavigateHelper
import com.bridabex.subtemp.correctiveActions.MeasurementSessionFragment
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.measure.LiveMeasureView
import com.bridabex.subtemp.measure.MeasureFlow
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.GenericMeasurementVariable
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.toUUID
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.TestObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The BLE pop-up measurements through simulated devices and the app's BLE engine. */
@RunWith(RobolectricTestRunner::class)
class BlePopUpMeasureFlowTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Stands in for RxJava's computation scheduler from setUp on; advance() is what moves it.
     */
    private val time = TestScheduler()
    /**
     * Holds the BLE state subscription and every TestObserver, and is disposed first in tearDown.
     */
    private val subscriptions = CompositeDisposable()
    private val service = RealmService.getInstance()
    private lateinit var activity: FragmentActivity
    /**
     * The last LiveMeasureView passed to placeLiveLayout; it stays null until the flow places one.
     */
    private var placed: LiveMeasureView? = null
    /**
     * Whatever removeLiveLayout received; the first test compares it to placed by identity.
     */
    private var removed: Any? = null

    @Before
    fun setUp() {
        // Set before anything runs, so later Schedulers.computation() calls in BleManager and the
        // flows return time.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber("1")
        service.update { store.storeSettings = StoreSettings().apply { id = store.id; settingsTemperatureFrequency = 1 } }
        EntityManager.setCurrentStore(context, store)
        activity = startScreen(FragmentActivity::class.java).get()
    }

    @After
    fun tearDown() {
        // Subscriptions are disposed before the screens close. idle() then runs the closing work,
        // and reset() removes the scheduler handler so it does not carry over to other tests.
        subscriptions.dispose()
        closeScreens()
        idle()
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Each second is a separate tick followed by idle(), so main-thread work queued by one tick
     * runs before the next. For example, advance(8) gives eight 1-second steps.
     */
    private fun advance(seconds: Long) = repeat(seconds.toInt()) {
        time.advanceTimeBy(1, TimeUnit.SECONDS)
        idle()
    }

    /** The engine runs as the app starts it; the simulated device is found and connected. */
    private fun connect(vararg devices: SimulatedBleDevice) {
        // The engine is initialised before the devices are installed, and the state subscription
        // is added before any events are pushed.
        BleManager.init(context)
        SimulatedBle.install(devices.toList())
        // The state observable is subscribed and kept in subscriptions until tearDown.
        subscriptions.add(BleManager.getBleStateObservable().subscribe())
        // One tick lets the engine start up before it is asked to scan.
        advance(1)
        BleManager.pushNewEvent(BleEvent.Scan())
        idle()
        // TIMEOUT_CONNECT_FIRST_DEVICE is advanced as a count of seconds. With no devices passed,
        // the same steps run and nothing gets connected.
        advance(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE)
    }

    /** An entry whose program measures [variable]; its first branch, [min]..[max], is in range. */
    private fun entry(variable: String, min: Float, max: Float): Pair<MeasurementLogEntry, ActionNode> {
        val program = service.createObject(MeasurementProgram::class.java)
        val node = service.createObject(ActionNode::class.java)
        val branch = service.createObject(ActionBranch::class.java)
        val mle = service.createObject(MeasurementLogEntry::class.java)
        val dayLog = service.createObject(DayLog::class.java)
        service.update {
            // Program and branch get the same min and max, and there is no second branch.
            program.storeId = EntityManager.currentStore().id; program.min = min; program.max = max
            dayLog.store = EntityManager.currentStore(); mle.setDayLog(dayLog, false)
            // The node's result variable names what the program measures, such as Temperature or
            // pH.
            node.workflow = program; node.resultVariableString = variable; node.isRepresentsWorkFlowVariable = true
            branch.min = min; branch.max = max; branch.inRange = true
            node.branches.add(branch)
            program.rootActionNode = node
            mle.measurementProgram = program
        }
        return mle to node
    }

    /**
     * An extension with no lambda, unlike the standard also: it adds the observer to subscriptions
     * so tearDown disposes it.
     */
    private fun <T> TestObserver<T>.also(): TestObserver<T> = apply { subscriptions.add(this) }

    /**
     * By default the flow is started by hand on a new session. turnOffLaserWhenDone is true, which
     * the first test checks through the probe's writes.
     */
    private fun tempFlow(mle: MeasurementLogEntry, node: ActionNode, automatic: Boolean = false, session: MeasurementSession? = null) =
        BlePopUpMeasureFlow.createBleTempMeasureFlow(
            activity, mle, session, null, turnOffLaserWhenDone = true, navigateToCorrectiveActions = false,
            actionNode = node, actionToUpdate = null, wasAutomaticallyTriggered = automatic, platenName = null, chosenItemName = null,
            placeLiveLayout = { placed = it }, removeLiveLayout = { removed = it }
        ).test().also()

    /**
     * Requires exactly one output, a Completed with a non-null session, and returns that session's
     * last action.
     */
    private fun savedAction(output: TestObserver<BlePopUpOutput>) =
        (output.values().single() as BlePopUpOutput.Completed).measurementSession!!.lastAction

    @Test
    fun hotFoodIsMeasuredWithTheProbeOnceItReachesTheTriggerPointAndStabilises() {
        // The probe reports 75, inside the 60..100 branch.
        val probe = SimulatedProbes.goTemp(context, "00:11:22:33:44:01", 75f)
        connect(probe)
        val (mle, node) = entry("Temperature", 60f, 100f)
        val output = tempFlow(mle, node)
        idle()
        // The live view is placed before any simulated time passes.
        assertNotNull(placed)
        // Eight ticks let the reading reach the trigger point and stabilise, and the value is
        // saved.
        advance(8)

        val action = savedAction(output)
        assertEquals(ActionValue.TEMPERATURE(Temperature(75f)), action.value)
        assertEquals(Constants.MeasurementMethod.PROBE, action.method)
        // The reading is in range, so Completed does not ask for a corrective action now.
        assertEquals(false, (output.values().single() as BlePopUpOutput.Completed).takeActionNow)
        // The view removed is the same object that was placed.
        assertSame(placed, removed)
        // Once measured, the probe's laser is switched off.
        advance(BleManager.LASER_CYCLE_PERIOD)
        // The probe records writes as UUID and byte pairs; the last one sent to the laser
        // characteristic must be the single byte shown.
        assertArrayEquals(byteArrayOf(0), probe.written.last { it.first == MeasurementDevice.LASER_UUID.toUUID() }.second)
    }

    @Test
    fun withoutAConnectedDeviceThePopUpSaysSoAndCanBeCanceled() {
        // No devices are installed, so the flow finds nothing connected.
        connect()
        val (mle, node) = entry("Temperature", 0f, 25f)
        val output = tempFlow(mle, node)
        advance(6)
        // After six seconds the flow has neither failed nor finished; it waits on the error
        // message.
        output.assertNoErrors().assertNotComplete()
        assertEquals(context.getString(R.string.not_connected), placed!!.binding.txtLiveMeasurementError.text.toString())
        // Cancel on the live view is the only way out here, and it emits Canceled.
        placed!!.binding.btnCancelLiveMeasurement.performClick()
        idle()
        output.assertValue(BlePopUpOutput.Canceled)
    }

    @Test
    fun aSessionCompletedElsewhereWhileTheProbeMeasuresEndsThePopUpAsCanceled() {
        connect(SimulatedProbes.goTemp(context, "00:11:22:33:44:01", 75f))
        val (mle, node) = entry("Temperature", 60f, 100f)
        val session = service.createObject(MeasurementSession::class.java)
        // The session is attached to the entry before the flow starts, so the flow measures into
        // this existing session.
        service.update { session.measurementLogEntryId = mle.id; mle.addMeasurementSession(session) }
        val output = tempFlow(mle, node, session = session)
        idle()
        // The session's only step is taken elsewhere (another screen, a sync) before the reading is stable.
        val metaData = Action.Metadata(Date(), Constants.MeasurementAutoRecognized.DISABLED, Constants.MeasurementMethod.MANUAL, "", "", null)
        // 70 °C falls in the 60..100 branch, which has no next node, so this manual action
        // completes the session.
        ActionUseCase().takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(70f)), metaData, null, null, ActionUseCase.TakeActionParameter.AttemptOnSession(session))
        advance(8)

        // When the probe's reading stabilises on a completed session, the flow cancels instead of
        // saving.
        output.assertValue(BlePopUpOutput.Canceled)
        // The session holds only the manual action.
        assertEquals(1, session.actions.size)
    }

    @Test
    fun aPHMeterReadingIsSavedAsANumberOnceTheUserConfirmsTheProbeIsIn() {
        connect(SimulatedProbes.hanna(context, "00:11:22:33:44:02", 6.9f))
        // Created with primary key "ph", and its key "pH" matches the variable entry() gives the
        // node. One decimal place is set for the reading.
        service.createObject(GenericMeasurementVariable::class.java, "ph").also { variable ->
            service.update { variable.key = "pH"; variable.type = "Number"; variable.name = "pH"; variable.unit = "pH"; variable.storeId = EntityManager.currentStore().id; variable.decimalPlaces = 1 }
        }
        val (mle, node) = entry("pH", 6f, 8f)
        val output = BlePopUpMeasureFlow.createBlePHMeasureFlow(
            activity, mle, null, null, turnOffLaserWhenDone = true, navigateToCorrectiveActions = false,
            actionNode = node, actionToUpdate = null, platenName = null, chosenItemName = null, placeLiveLayout = { placed = it }, removeLiveLayout = { removed = it }
        ).test().also()
        // 6..8 holds pH 7, so nothing tells a reading in the sample from one in the air: the user confirms.
        advance(6)
        // After six seconds nothing is emitted, because the flow waits for the user to confirm.
        assertEquals(0, output.valueCount())
        placed!!.binding.btnLiveMeasurementConfirmProbe.performClick()
        // Once confirmed, eight ticks let the reading stabilise and be saved.
        advance(8)

        val action = savedAction(output)
        // The pH is saved as a float, checked within 0.001 of the meter's 6.9.
        assertEquals(6.9f, action.floatValue!!, 0.001f)
        assertEquals(Constants.MeasurementMethod.PROBE, action.method)
    }

    @Test
    fun theBlueThermPowerButtonStartsAFridgeMeasurement() {
        // The thermometer reports 3, inside the 0..25 branch.
        val therm = SimulatedProbes.blueTherm(context, "00:11:22:33:44:03", 3f)
        connect(therm)
        // 0..25 holds room temperature: the measurement waits for the user or the power button.
        val (mle, node) = entry("Temperature", 0f, 25f)
        val output = tempFlow(mle, node)
        advance(6)
        // Six seconds pass with no output, because the flow waits for a start signal.
        assertEquals(0, output.valueCount())
        // A notification on BlueThermDeviceServices.NOTIFICATIONS_UUID reaches the flow as the
        // power button and starts the measurement.
        therm.notify(BlueThermDeviceServices.NOTIFICATIONS_UUID, byteArrayOf(1, 0))
        advance(8)

        assertEquals(3f, savedAction(output).floatValue!!, 0.01f)
    }

    /**
     * Depth-first search: it returns this view if it is an EditText, otherwise the first EditText
     * among the children in order, or null.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }

    @Test
    fun anItemNameTypedInTheMeasureFlowIsSavedWithTheProbesMeasurement() {
        connect(SimulatedProbes.goTemp(context, "00:11:22:33:44:04", 75f))
        val (mle, _) = entry("Temperature", 60f, 100f)
        // This flag makes MeasureFlow ask for an item name in a dialog before it measures.
        service.update { mle.measurementProgram.isShouldSpecifyItemName = true }
        // The route subject is a fresh PublishSubject that nothing subscribes to.
        val output = MeasureFlow.create(
            activity, PublishSubject.create(), mle, null, turnOffLaserWhenDone = true, showNavigationToActionLayout = false,
            wasAutomaticallyTriggered = false, placeLiveLayout = { placed = it }, removeLiveLayout = { removed = it }
        ).test().also()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.window!!.decorView.findEditText()!!.setText("Meatballs")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // After the name is confirmed, the probe measurement runs over eight ticks.
        advance(8)

        output.assertValueCount(1)
        // The typed name is stored on the session the probe measurement saved.
        assertEquals("Meatballs", mle.lastMeasurementSession!!.chosenItemName)
        assertEquals(Constants.MeasurementMethod.PROBE, mle.lastMeasurementSession!!.lastAction!!.method)
    }

    /** The main screen's part: it opens the scan screen when asked. */
    class Host : FragmentActivity(), MeasurementSessionFragment.OnMeasurementSessionFragmentInteractionListener {
        /**
         * Set only by goToBleRequested, which the last test expects the dialog to trigger.
         */
        var scanScreenRequested = false
        /**
         * The app theme is applied before super.onCreate, so it is in place when the activity and
         * its dialogs are built.
         */
        override fun onCreate(savedInstanceState: android.os.Bundle?) { setTheme(R.style.AppTheme); super.onCreate(savedInstanceState) }
        /**
         * The other listener callbacks return null or do nothing; this test only checks the scan
         * request.
         */
        override fun requestMeasurementLogEntryId(): String? = null
        override fun actionsViewRequested(session: MeasurementSession) {}
        override fun onRequestDelete(aMeasurementSession: MeasurementSession) {}
        override fun goToBleRequested() { scanScreenRequested = true }
    }

    @Test
    fun measuredFromTheMainScreenWithNoMeterTheDialogsBluetoothButtonOpensTheScanScreen() {
        service.createObject(GenericMeasurementVariable::class.java, "ph").also { variable ->
            service.update { variable.key = "pH"; variable.type = "Number"; variable.name = "pH"; variable.unit = "pH"; variable.storeId = EntityManager.currentStore().id }
        }
        val (mle, node) = entry("pH", 6f, 8f)
        // Host stands in for the main screen that the helper navigates from.
        val host = startScreen(Host::class.java).get()
        // connect() is not called, so no meter is connected and navigating to the pH node shows a
        // dialog.
        ActionNavigateHelper.navigateAction(host, node, null, mle, null)
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick() // Connect to a Bluetooth device
        idle()
        // Pressing the dialog's negative button reaches Host.goToBleRequested.
        assertEquals(true, host.scanScreenRequested)
    }
}
