/*
 * Builds a small measurement workflow in Realm and drives ActionUseCase.takeActionForMle through
 * it. A temperature node has an in-range branch that ends the workflow and an out-of-range branch
 * that leads to a binary corrective node. The first test checks, on its own randomly named Realm,
 * that an open corrective action blocks a new measurement until it is taken. The second signs in
 * to a local server and polls the stored Events until the server has answered both the corrective
 * action and its timer. Every helper writes through the shared RealmService singleton, and each
 * action's metadata takes the next value of one clock.
 */
package com.bridabex.subtemp.usecases

import androidx.test.core.app.ApplicationProvider
import com.bridabex.subtemp.SubWayApplication
import com.bridabex.subtemp.database.manager.StoreManager
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.services.RestClientFactory
import com.bridabex.subtemp.services.common.requestbody.AuthenticateBody
import com.bridabex.subtemp.services.scheduled.requestbody.notifications.event.Event
import com.bridabex.subtemp.utilities.Preferences
import com.bridabex.users.appWithServer
import com.bridabex.users.idle
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionBranch
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.ActionValue
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementProgram
import com.bridabex.subtemp.realm.pojos.Temperature
import com.bridabex.subtemp.realm.pojos.extentions.nextActionNode
import com.bridabex.subtemp.services.base.Result
import com.bridabex.subtemp.usecases.ActionUseCase.TakeActionParameter
import com.bridabex.subtemp.utilities.Constants
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ActionUseCaseTest {
    /**
     * This singleton is shared by all helpers, and each change to a created object is made inside
     * one of its update blocks.
     */
    private val service = RealmService.getInstance()
    /**
     * Each meta() call advances this counter, so successive actions get strictly increasing
     * timestamps: the first is dated 1_000_000 ms and the second 1_000_001 ms.
     */
    private var clock = 1_000_000L

    /**
     * Post-increment dates this action at the current clock value and only then moves the clock
     * on.
     */
    private fun meta() = Action.Metadata(Date(clock++), Constants.MeasurementAutoRecognized.DISABLED,
        Constants.MeasurementMethod.PROBE, "ann", "", null)

    /**
     * Creates the node, then sets its program, result variable and measuring flag in one update;
     * also returns the created node.
     */
    private fun node(program: MeasurementProgram, variable: String, measures: Boolean) =
        service.createObject(ActionNode::class.java).also { service.update { _ ->
            it.workflow = program; it.resultVariableString = variable; it.isRepresentsWorkFlowVariable = measures } }

    /**
     * The branch's minimum is always excluded. A null next node ends the workflow on this branch.
     * Appending to node.branches makes the call order the branch index, so entry's second call is
     * branches[1].
     */
    private fun branch(node: ActionNode, min: Float, max: Float, next: ActionNode?, inRange: Boolean?, bool: Boolean = false) =
        service.createObject(ActionBranch::class.java).also { service.update { _ ->
            it.min = min; it.max = max; it.isExcludeMin = true; it.nextActionNode = next; it.inRange = inRange; it.isBoolValue = bool
            node.branches.add(it) } }

    /** Above 5 °C, the food is discarded (a corrective action); measuring starts a timer. An entry of store [number]'s day log. */
    private fun entry(number: String): MeasurementLogEntry {
        val store = StoreManager.createStoreWithNumber(number)
        val program = service.createObject(MeasurementProgram::class.java)
        service.update { program.storeId = store.id }
        val measure = node(program, "Temperature", true)
        val discard = node(program, "Binary", false)
        // The first branch covers readings up to 5, and the second covers readings above 5. An 8
        // °C reading therefore takes the branch that leads to the discard node, and a 3 °C reading
        // takes the branch that ends the workflow.
        branch(measure, -50f, 5f, null, true)
        branch(measure, 5f, 100f, discard, false)
        // The corrective node's only branch is a boolean one with no next node, so answering it
        // closes the session.
        branch(discard, 0f, 0f, null, null, bool = true)
        // The timer template goes on the measuring node, which is what gives the second test a
        // timer event next to the corrective action.
        service.update { program.rootActionNode = measure; measure.timerTemplateKey = "discardBy" }
        val mle = service.createObject(MeasurementLogEntry::class.java)
        val dayLog = service.createObject(DayLog::class.java)
        // Ties the entry to the program and to a day log of the same store, all in one
        // transaction.
        service.update { mle.measurementProgram = program; dayLog.store = store; mle.setDayLog(dayLog, false) }
        return mle
    }

    @Test
    fun anOutOfRangeMeasurementWaitsForItsCorrectiveActionBeforeTheNextMeasurement() {
        Realm.init(ApplicationProvider.getApplicationContext())
        // A fresh randomly named default Realm keeps objects from other tests out of this one.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name(UUID.randomUUID().toString()).build())
        SubWayApplication.setRealmUI(null)
        val mle = entry("1")
        // Index 1 is the out-of-range branch, because of the order in which entry added the
        // branches.
        val discard = mle.measurementProgram.rootActionNode.branches[1].nextActionNode
        val useCase = ActionUseCase()

        // CreateNewSession opens a session. Casting to Result.Success makes the test fail at once
        // if the use case returns a failure.
        val warm = useCase.takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(8f)), meta(), "Grill", null,
            TakeActionParameter.CreateNewSession) as Result.Success
        val session = warm.obj.measurementSession
        assertFalse(warm.obj.isInRange)
        // After an 8 °C reading, the session waits on the discard node rather than finishing.
        assertEquals(discard.id, session.nextActionNode?.id)
        // The name passed as the fifth argument ends up on the session's platen.
        assertEquals("Grill", session.platen.platenName)
        // A new reading aimed at the latest session is refused while that session still needs its
        // corrective action. The failure is compared by equality with a freshly built
        // Result.Failure.
        assertEquals(Result.Failure(ActionUseCase.Failure.CorrectiveActionInProgress),
            useCase.takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(3f)), meta(), null, null, TakeActionParameter.AttemptOnLatestSession))

        // Targets the open session explicitly. A true answer takes the boolean branch, which has
        // no next node, so the session no longer requires action.
        useCase.takeActionForMle(mle, ActionValue.BINARY(true), meta(), null, null, TakeActionParameter.AttemptOnSession(session))
        assertFalse(session.requiresAction)
        // The latest session is now closed, so this reading starts a second session instead of
        // joining the first one.
        val cold = useCase.takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(3f)), meta(), null, null,
            TakeActionParameter.AttemptOnLatestSession) as Result.Success
        assertTrue(cold.obj.isInRange)
        assertEquals(2, mle.measurementSessions.size)
    }

    @Test
    fun theServerHoldsAPendingCorrectiveActionAndItsTimerUntilTheActionIsTaken() {
        val server = appWithServer()
        // Keeps the token from the sign-in response in Preferences before any entry is created.
        Preferences.zyToken = RestClientFactory.commonServicesClient().signIn(AuthenticateBody("1001", "1234", null, null)).blockingGet().token
        val mle = entry("1001")
        val useCase = ActionUseCase()
        // Both events (the corrective action and the timer) answered by the server since [since] (the time is kept unread).
        val updated = Event::class.java.getDeclaredField("lastUpdatedTimeStamp").apply { isAccessible = true }
        // Polls for up to ten seconds, sleeping 5 ms between rounds. It needs exactly two answered
        // events at or after since, so a third matching event keeps it polling until it returns
        // false.
        fun answered(since: Long): Boolean {
            val deadline = System.currentTimeMillis() + 10_000
            while (System.currentTimeMillis() < deadline) {
                idle()
                if (service.findAll(Event::class.java).count { it.isDidUpdateServer && updated.getLong(it) >= since } == 2) return true
                Thread.sleep(5)
            }
            return false
        }

        val warm = useCase.takeActionForMle(mle, ActionValue.TEMPERATURE(Temperature(8f)), meta(), null, null,
            TakeActionParameter.CreateNewSession) as Result.Success
        // With since at 0 every timestamp qualifies, so only the server-updated flag decides the
        // count here.
        assertTrue(answered(0))
        // Taking the corrective action cancels both; the server takes a cancellation only of an event or timer it holds
        // (a refused one is kept for the periodic job and leaves its event unanswered).
        val taken = System.currentTimeMillis()
        useCase.takeActionForMle(mle, ActionValue.BINARY(true), meta(), null, null, TakeActionParameter.AttemptOnSession(warm.obj.measurementSession))
        assertTrue(answered(taken))
        server.stop()
    }
}
