/*
 * Robolectric tests for the feedback-tree glue. One test starts a flow through
 * startFlowWithModalAdapter on a real FragmentActivity, taps the positive button of the
 * AlertDialog it shows, and checks what the flow emits. The other runs a
 * ReactCoroutines.SuspendEffects loader inside an RxFeedback system. Both call idle() by hand,
 * because showing the dialog, handling the click and main-thread scheduling only take effect once
 * the queued main-thread work runs.
 */
package com.bridabex.feedbackTreeUtils

import android.content.DialogInterface
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.AlertModal
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.modals.AlertDialogBinding
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.notests.rxfeedback.Observables
import org.notests.rxfeedback.system
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartModalFlowTest {
    /**
     * Runs the tasks queued on the main looper, so posted work such as dialog display and
     * scheduled events is actually delivered before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun modalFlowReturnsTheOutputOfTheTappedAlert() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Assigned inside the flow's fourth lambda, which maps the state to its screen. That runs
        // before the modal adapter builds the AlertModal that reads the sink; reading it earlier
        // would throw, since it is lateinit.
        lateinit var sink: (Boolean) -> Unit
        // A true event ends the flow with "<state>: yes", and any other event keeps the state.
        // Starting from "Save?", one tap therefore yields "Save?: yes".
        val flow = Flow<String, String, Boolean, String, String>(
            { it }, { state, yes -> if (yes) endFlowWith("$state: yes") else advance(state) }, emptyList(),
            { state, context -> sink = context.sink; state }
        )
        // The adapter turns each rendered String into an AlertModal whose positive button sends
        // true. test() subscribes, so emitted outputs and completion can be asserted later.
        val output = activity.startFlowWithModalAdapter(
            "Save?", flow, { text -> AlertModal(sink) { title = text; positive("Yes", true) } },
            ViewRegistry(), DialogRegistry(AlertDialogBinding())
        ).test()
        idle()
        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Exactly one output is expected, followed by completion, and the dialog must be dismissed
        // once the flow has ended.
        output.assertValues("Save?: yes").assertComplete()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun suspendEffectSendsItsEventForEachQuery() {
        // query returns the text after "load ", or null when that prefix is missing. For "load
        // users" it queries "users", and the effect answers "loaded users".
        val loader = ReactCoroutines.SuspendEffects<String, String, String>(
            query = { state -> state.removePrefix("load ").takeIf { state.startsWith("load ") } },
            effects = { name -> "loaded $name" }
        )
        // The reducer replaces the state with each event, so the effect's result becomes the next
        // state. Querying "loaded users" gives null because it lacks the "load " prefix, so no
        // further effect runs and only two states are emitted.
        val states = Observables.system("load users", { _: String, event: String -> event }, AndroidSchedulers.mainThread(), listOf(loader.toRx())).test()
        idle()

        states.assertValues("load users", "loaded users")
    }
}
