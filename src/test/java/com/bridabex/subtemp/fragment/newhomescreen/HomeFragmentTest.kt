/*
 * Hosts HomeFragment in a Host activity that records the listener calls it needs, over a fresh
 * Realm. The Realm holds one store, one day log and a measurement log with a single chicken entry.
 * The entry's workflow has a temperature node whose one branch marks -50 to 5 degrees as in range.
 * measureByCamera taps the camera preview, which returns a fixed three-byte picture, and
 * optionally types a temperature into the dialog. It then waits for the entry list to open and
 * feeds the chicken back as the picked entry. Tests then read the stored action, the safety
 * indicator, dialogs and started activities, and one test drives a simulated BLE probe on a
 * TestScheduler clock.
 */
package com.bridabex.subtemp.fragment.newhomescreen

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import bledevice.SimulatedProbes
import com.bridabex.subtemp.ble.BleEvent
import com.bridabex.subtemp.ble.BleManager
import com.bridabex.subtemp.ble.BleScanActivity
import com.bridabex.subtemp.ble.SimulatedBle
import com.bridabex.subtemp.camera.CroppedCameraPreview
import com.bridabex.subtemp.fragment.homescreen.OnHomeFragmentInteractionListener
import com.bridabex.subtemp.ingredient.MeasurementLogEntryListActivity
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.MeasurementLog
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Store
import com.bridabex.subtemp.realm.pojos.StoreSettings
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.TimeInterval
import com.bridabex.subtemp.realm.pojos.Tenant
import com.bridabex.subtemp.recognition.ImageRecognitionManager
import com.bridabex.subtemp.settings.MeasurementMode
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.subtemp.utilities.EntityManager
import com.bridabex.subtemp.utilities.TemperatureScale
import com.bridabex.users.addUser
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.usersTestSetup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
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
import picturecamera.PictureCamera
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.minutes

/** The home screen measuring an item of a day log by camera. */
@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * Records the review and update callbacks so tests can assert on them; the other listener
     * calls do nothing.
     */
    class Host : FragmentActivity(), OnHomeFragmentInteractionListener {
        var reviewed = false
        var updated: DayLog? = null
        override fun onSingleMeasurementTaken(action: Action) {}
        override fun onCorrectiveActionRequested(action: Action, temperature: Int) {}
        override fun onUpdateTempLogClicked(initialDayLog: DayLog?, interval: TimeInterval) { updated = initialDayLog }
        override fun onSingleMeasurementCompleted() {}
        override fun onReviewTempLogClicked() { reviewed = true }
    }

    private val service = RealmService.getInstance()
    private lateinit var mlog: MeasurementLog
    private lateinit var dayLog: DayLog
    private lateinit var chicken: MeasurementLogEntry
    private lateinit var host: Host
    private lateinit var fragment: HomeFragment

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        Realm.init(context)
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        // The store and its settings get the fixed id 1, which program.storeId below refers to.
        val store = service.createOrUpdate(Store().apply { id = 1; number = "1"; storeSettings = StoreSettings().apply { id = 1; settingsTemperatureFrequency = 1 } })
        EntityManager.setCurrentStore(context, store)
        // No simulated probes at first, so no thermometer is connected unless a test installs one.
        SimulatedBle.install(emptyList())
        usersTestSetup()
        // A random user id keeps each test's user distinct, and the session lasts 10 minutes.
        UserSessionUseCase.createUserSession(addUser(UUID.randomUUID().toString(), "Ann"), 10.minutes)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        // The camera returns these three bytes as the picture.
        PictureCamera.show(byteArrayOf(1, 2, 3))
        // Online recognition, as the home screen's host starts it.
        ImageRecognitionManager.init(context, "1", Tenant.subway, false)
        // Up to 5 °C is in range.
        val program = service.createObject(MeasurementProgram::class.java)
        val measure = service.createObject(ActionNode::class.java)
        dayLog = service.createObject(DayLog::class.java)
        mlog = service.createObject(MeasurementLog::class.java)
        chicken = service.createObject(MeasurementLogEntry::class.java)
        service.update { _ ->
            program.storeId = 1
            dayLog.store = store
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            // The only branch so far covers -50 to 5 and is marked in range.
            measure.branches.add(service.createObject(ActionBranch::class.java).also { it.min = -50f; it.max = 5f; it.inRange = true })
            program.rootActionNode = measure
            chicken.ingKey = "chicken"; chicken.itemName = "Chicken"; chicken.measurementProgram = program
            mlog.measurementLogEntries.add(chicken)
            // The measurement log and its entry point to each other, and the log refers to the day
            // log by id.
            mlog.dayLogId = dayLog.id; chicken.measurementLog = mlog
            // The "lunch" interval both starts and ends at the moment of setup.
            mlog.timeInterval = service.createObject(TimeInterval::class.java, "lunch").also { it.key = "lunch"; it.startTime = Date(); it.endTime = Date() }
        }
        host = startScreen(Host::class.java).get()
        fragment = HomeFragment.newInstance(MeasureCameraFlow.Mode.MultipleMeasurements(dayLog, mlog))
        // commitNow attaches the fragment synchronously, and idle() then runs the work it posted.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
    }

    @After fun tearDown() = closeScreens()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done] holds (the recognition answers from another thread). */
    private fun waitFor(done: () -> Boolean) {
        // Checks the condition up to 300 times, about 50 ms apart (roughly 15 seconds). If it
        // never holds, it returns quietly and leaves the next assertion to fail.
        repeat(300) { idle(); if (done()) return; Thread.sleep(50) }
    }

    /**
     * Depth-first search for the first EditText in a view tree, used to reach the dialog's input
     * field.
     */
    private fun View.findEditText(): EditText? = this as? EditText
        ?: (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findEditText() } }

    /** Takes a picture; without the recognition server, the user picks the chicken in the entry list. */
    private fun measureByCamera(typed: String?) {
        host.findViewById<CroppedCameraPreview>(R.id.cameraPreview).getChildAt(0).performClick()
        idle()
        // A null value means no dialog is expected, as when a connected probe supplies the
        // temperature.
        if (typed != null) {
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.window!!.decorView.findEditText()!!.setText(typed)
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(MeasurementLogEntryListActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        // The fragment receives request code 10012 with the chicken's id under
        // MeasurementLogEntryId, as the entry list would return it.
        fragment.onActivityResult(10012, Activity.RESULT_OK, Intent().putExtra("MeasurementLogEntryId", chicken.id))
        idle()
    }

    @Test
    fun aTappedItemsTypedTemperatureIsSavedAndShownInRange() {
        measureByCamera("3")

        // 3 lies inside the -50 to 5 branch, so the indicator shows the chicken as in range.
        assertEquals(ActionValue.TEMPERATURE(Temperature(3f)), chicken.lastMeasurementSession!!.lastAction!!.value)
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.layoutSafetyIndicator).visibility)
        assertTrue(host.findViewById<TextView>(R.id.txtSafetyIndicator).text.startsWith("Chicken"))
    }

    @Test
    fun whileTheItemsCorrectiveActionIsPendingTheUserIsAskedToMeasureInANewSession() {
        val discard = service.createObject(ActionNode::class.java)
        service.update { _ ->
            discard.workflow = chicken.measurementProgram; discard.resultVariableString = "Binary"
            // The added branch covers values above 5 up to 300, with 5 itself excluded; it is out
            // of range and leads to the discard node.
            chicken.measurementProgram.rootActionNode.branches.add(service.createObject(ActionBranch::class.java)
                .also { it.min = 5f; it.max = 300f; it.isExcludeMin = true; it.inRange = false; it.nextActionNode = discard })
        }
        // 9 falls in the out-of-range branch and leaves a corrective action pending. The next
        // measurement then meets the dialog checked below.
        measureByCamera("9")
        measureByCamera("3")

        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(host.getString(R.string.corrective_action_in_progress_message), ask.findViewById<TextView>(android.R.id.message)!!.text.toString())
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // Confirming starts a second measurement session for the chicken instead of adding to the
        // first.
        assertEquals(2, chicken.measurementSessions.size)
    }

    @Test
    fun withAProbeConnectedItsLiveTemperatureIsShownAndSavedForThePicturedItem() {
        val time = TestScheduler()
        // Timers on the computation scheduler now fire only when the test advances this clock;
        // RxJavaPlugins.reset in finally restores the default.
        RxJavaPlugins.setComputationSchedulerHandler { time }
        try {
            // The home screen comes back on a BLE engine started (as the app does) on a simulated probe;
            // a scan finds it and, the only thermometer, it is connected.
            host.supportFragmentManager.beginTransaction().remove(fragment).commitNow()
            idle()
            BleManager.init(host)
            // One probe at a fixed address, reading 4 degrees.
            SimulatedBle.install(listOf(SimulatedProbes.goTemp(host, "00:11:22:33:44:05", 4f)))
            // Subscribing starts the engine; it is disposed once the reading is shown.
            val engine = BleManager.getBleStateObservable().subscribe()
            idle()
            fragment = HomeFragment.newInstance(MeasureCameraFlow.Mode.MultipleMeasurements(dayLog, mlog))
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            // Two seconds of test time, idling after each, before the scan is pushed.
            repeat(2) { time.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
            BleManager.pushNewEvent(BleEvent.Scan())
            // Advances one second at a time, to 4 seconds past the first-device connect timeout.
            repeat(BleManager.TIMEOUT_CONNECT_FIRST_DEVICE.toInt() + 4) { time.advanceTimeBy(1, TimeUnit.SECONDS); idle() }
            engine.dispose()
            // The probe's 4 is shown with one decimal and the Celsius sign.
            assertEquals("4.0\u00B0C", host.findViewById<TextView>(R.id.txtCurrentIngredientTemp).text.toString())

            measureByCamera(null)
            val action = chicken.lastMeasurementSession!!.lastAction!!
            assertEquals(ActionValue.TEMPERATURE(Temperature(4f)), action.value)
            // The saved value is marked as measured by probe, since no temperature was typed.
            assertEquals(Constants.MeasurementMethod.PROBE, action.method)
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun reviewOpensTheReviewOfTheTempLogs() {
        host.findViewById<View>(R.id.layoutReviewTemplog).performClick()
        idle()
        assertTrue(host.reviewed)
    }

    @Test
    fun theFahrenheitSwitchIsTheScaleEveryScreenShows() {
        host.findViewById<RadioButton>(R.id.radioFahrenheit).performClick()
        idle()
        // The switch changes the default scale that every screen reads, not only this fragment's
        // label.
        assertEquals(TemperatureScale.fahrenheit, TemperatureScale.scaleDefault())
        assertEquals("\u00B0F", host.findViewById<TextView>(R.id.txtTempUnits).text.toString())
    }

    @Test
    fun theUserButtonShowsWhoIsSignedIn() {
        fragment.actionBar.rightExtraImageButton.performClick()
        idle()
        // The popover is found through the application's shadow, which keeps the latest
        // PopupWindow shown.
        val popover = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).latestPopupWindow
        assertEquals("Ann Lee", popover.contentView.findViewById<TextView>(R.id.userFullName).text.toString())
    }

    @Test
    fun inItemListModeUpdateOpensTheTempLogToPickTheItem() {
        val interval = service.createObject(TimeInterval::class.java)
        service.update {
            // The store is switched to ItemList mode, and the log gets a new blank interval.
            EntityManager.currentStore().storeSettings.settingsMeasurementMode = MeasurementMode.ItemList.value
            mlog.timeInterval = interval
        }
        host.supportFragmentManager.beginTransaction()
            .replace(android.R.id.content, HomeFragment.newInstance(MeasureCameraFlow.Mode.MultipleMeasurements(dayLog, mlog))).commitNow()
        idle()
        host.findViewById<View>(R.id.layoutUpdateTemplog).performClick()
        idle()
        // The host receives the fragment's day log as the log to update.
        assertEquals(dayLog.id, host.updated?.id)
    }

    @Test
    fun theBluetoothButtonOpensTheScanScreen() {
        fragment.actionBar.leftImageButton.performClick()
        idle()
        assertEquals(BleScanActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
    }
}
