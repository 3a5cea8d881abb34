/*
 * Builds a small measurement program in a fresh Realm, records one out-of-range temperature
 * through ActionUseCase, and shows CorrectiveActionsFragment inside a test host activity. The host
 * implements the fragment's listener and records the node ids and session ids the fragment passes
 * back, so the test can check the rendered rows, their colours and both callbacks without the rest
 * of the app.
 */
package com.bridabex.subtemp.correctiveActions

import android.app.Application
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.R
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.app.setupApplicationDependencies
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase
import com.bridabex.subtemp.utilities.Constants
import com.bridabex.users.addUser
import com.bridabex.users.closeScreens
import com.bridabex.users.startScreen
import com.bridabex.users.useCases.UserSessionUseCase
import com.bridabex.users.usersTestSetup
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID
import kotlin.time.Duration.Companion.minutes

/** The corrective-actions screen of a session, hosted as MainActivity hosts it. */
class CorrectiveActionsHost : FragmentActivity(), CorrectiveActionsFragment.OnCorrectiveActionsFragmentInteractionListener {
    /**
     * Set before the fragment is committed, so the fragment gets the session created by the test.
     */
    var sessionId: String? = null
    val requestedNodes = mutableListOf<String>()
    val deletedSessions = mutableListOf<String>()
    /**
     * Always null here; the screen is given only the session id.
     */
    override fun requestMeasurementLogEntryId(): String? = null
    override fun requestMeasurementSessionId() = sessionId
    /**
     * Records the node and never calls completionHandler, so nothing follows the request in this
     * test.
     */
    override fun onCorrectiveMeasurementRequested(session: MeasurementSession, actionNode: ActionNode, completionHandler: (Boolean) -> Unit) {
        requestedNodes += actionNode.id
    }
    override fun onCorrectiveActionFragmentRequestedDelete(aMeasurementSession: MeasurementSession) {
        deletedSessions += aMeasurementSession.id
    }
    /**
     * Product changes are ignored in this host.
     */
    override fun onRequestChangeProduct(action: Action, fragmentTransactionMode: Int) = Unit
}

@RunWith(RobolectricTestRunner::class)
class CorrectiveActionsFragmentTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val service = RealmService.getInstance()

    @After fun tearDown() = closeScreens()

    @Test
    fun anOutOfRangeMeasurementShowsInRedAndItsCorrectiveActionStartsFromItsCell() {
        usersTestSetup()
        setupApplicationDependencies(context)
        Realm.init(context)
        // A random name gives each run an empty Realm.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val store = StoreManager.createStoreWithNumber("ca1")
        val program = service.createObject(MeasurementProgram::class.java)
        val measure = service.createObject(ActionNode::class.java)
        val discard = service.createObject(ActionNode::class.java)
        val inRange = service.createObject(ActionBranch::class.java)
        val outOfRange = service.createObject(ActionBranch::class.java)
        val mle = service.createObject(MeasurementLogEntry::class.java)
        val dayLog = service.createObject(DayLog::class.java)
        // The links are set inside service.update, since managed Realm objects can be changed only
        // within a write.
        service.update { _ ->
            program.storeId = store.id
            dayLog.store = store; mle.setDayLog(dayLog, false)
            // measure takes the temperature as the workflow variable; discard takes a binary
            // result and is reached only from the out-of-range branch.
            measure.workflow = program; measure.resultVariableString = "Temperature"; measure.isRepresentsWorkFlowVariable = true
            discard.workflow = program; discard.resultVariableString = "Binary"
            // Worked example: the value 8 lies only in the 5 to 100 branch, which is out of range
            // and leads to discard.
            inRange.min = -50f; inRange.max = 5f; inRange.isExcludeMin = true; inRange.inRange = true
            outOfRange.min = 5f; outOfRange.max = 100f; outOfRange.isExcludeMin = true; outOfRange.inRange = false
            outOfRange.nextActionNode = discard
            measure.branches.add(inRange); measure.branches.add(outOfRange)
            program.rootActionNode = measure
            mle.measurementProgram = program
        }
        val metaData = Action.Metadata(Date(), Constants.MeasurementAutoRecognized.DISABLED, Constants.MeasurementMethod.PROBE,
            "ann", "", null)
        // CreateNewSession makes a new session for the entry; the cast fails if the use case
        // returns anything but success.
        val warm = ActionUseCase().takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(8f)), metaData, null, null,
            ActionUseCase.TakeActionParameter.CreateNewSession) as Result.Success
        // A 30-minute user session exists before the screen opens.
        UserSessionUseCase.createUserSession(addUser("ca1", "Ann", pin = ""), 30.minutes)

        val host = startScreen(CorrectiveActionsHost::class.java).get()
        host.sessionId = warm.obj.measurementSession.id
        // commitNow attaches the fragment at once; idling the main looper then runs posted view
        // work before the rows are read.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, CorrectiveActionsFragment.newInstance(1)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = host.findViewById<LinearLayout>(R.id.tl_rows)

        // Two rows: the measurement and the corrective action it calls for.
        assertEquals(2, rows.childCount)
        val value = rows.getChildAt(0).findViewById<TextView>(R.id.txt_action_value)
        // The measured 8 is out of range, so the value text gets the outofrange colour.
        assertEquals(ContextCompat.getColor(context, R.color.outofrange), value.currentTextColor)
        val correctiveCell = rows.getChildAt(1)
        // The cast fails unless the corrective cell's background is a plain ColorDrawable.
        assertEquals(ContextCompat.getColor(context, R.color.pale_yellow), (correctiveCell.background as ColorDrawable).color)
        correctiveCell.performClick()
        // Clicking the cell passes the discard node, the out-of-range branch's next node, to the
        // host.
        assertEquals(listOf(discard.id), host.requestedNodes)

        // The delete button on the measurement row asks the host to delete the whole session, not
        // just the one action.
        rows.getChildAt(0).findViewById<View>(R.id.delete_btn).performClick()
        assertEquals(listOf(warm.obj.measurementSession.id), host.deletedSessions)
    }
}
