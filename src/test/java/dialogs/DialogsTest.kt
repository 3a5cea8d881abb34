/*
 * Runs modal flows over a Robolectric activity and checks the dialogs they show. In the first
 * test, text typed into an input dialog goes back into the flow, and the flow's next state
 * replaces that dialog. In the second, a back key pressed in a view shown as a modal becomes an
 * event that ends the flow with its output. Each test builds its flow with flow(), which takes
 * only the renderer. After every action the test calls idle() before it reads
 * ShadowDialog.getLatestDialog().
 */
package dialogs

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.KeyEvent
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.bridabex.feedbackTreeUtils.startNullableModalsFlow
import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.advance
import com.feedbacktree.flow.core.endFlowWith
import com.feedbacktree.flow.ui.core.modals.Modal
import com.feedbacktree.flow.ui.core.modals.asModal
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewRegistry
import com.feedbacktree.flow.ui.views.core.backPresses
import com.feedbacktree.flow.ui.views.modals.DialogRegistry
import modal.TextInputModal
import modals.LoadingModal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogsTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val dialogs = DialogRegistry(InfoDialogBinding(), ConfirmDialogBinding(), EnterPin())

    /**
     * Runs every task queued on the main looper, so dialogs that were shown and events that were
     * handled through it are done before the test reads them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Asks for a name; while "saving" it shows a loading modal until the saved event arrives. */
    private fun flow(render: (String, (String) -> Unit) -> Modal) = Flow<Unit, String, String, String, Modal>(
        { "asking" },
        { state, event -> if (event.startsWith("saved ")) endFlowWith(event.removePrefix("saved ")) else advance(event) },
        emptyList(),
        { state, context -> render(state, context.sink) }
    )

    @Test
    fun submittedTextGoesBackToTheFlowAndTheLoadingModalReplacesTheInput() {
        // The stepper makes any event that does not start with "saved " the new state. So "saving
        // Ann" becomes the state, and the renderer turns it into a loading modal with that text.
        val output = activity.startNullableModalsFlow(Unit, flow { state, sink ->
            if (state == "asking") TextInputModal("Name") { if (it is TextInputModal.Event.Submitted) sink("saving ${it.text}") }
            else LoadingModal(state)
        }, ViewRegistry(), dialogs).test()
        idle()
        // The input modal is expected to be an AlertDialog whose own view is the EditText, so the
        // text is typed straight into it.
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        (shadowOf(input).view as EditText).setText("Ann")
        // The tap should reach the modal's callback as a Submitted event carrying "Ann", which the
        // sink sends as "saving Ann".
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling again lets the stepped state render before it is checked.
        idle()

        val loading = ShadowDialog.getLatestDialog() as ProgressDialog
        assertEquals("saving Ann", shadowOf(loading).message)
        // The input dialog must be dismissed, not just covered by the loading one.
        assertFalse(input.isShowing)
        // No event started with "saved ", so the flow is still running and has emitted nothing.
        output.assertNoValues()
    }

    data class Greeting(val text: String)

    @Test
    fun viewModalShowsItsScreenThroughTheRegistryAndGivesItTheBackKey() {
        /**
         * simple_list_item_1 is a single TextView with id text1, which is why the view is cast to
         * TextView here and found by that id below.
         */
        val greetingLayout = LayoutBinder.create<Greeting, String>(android.R.layout.simple_list_item_1) { view ->
            bind { screens ->
                subscriptions = listOf(screens.subscribe { (view as TextView).text = it.text })
                // A back press becomes "saved Ann", which the stepper turns into the end of the
                // flow with output "Ann".
                events = listOf(view.backPresses().map { "saved Ann" })
            }
        }
        val output = activity.startNullableModalsFlow(Unit, flow { state, _ -> Greeting("Hello, $state").asModal() }, ViewRegistry(greetingLayout), dialogs).test()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Hello, asking", dialog.findViewById<TextView>(android.R.id.text1).text.toString())

        /**
         * Both a down and an up event are sent, as a real back key gives. The test expects them to
         * reach the view's backPresses.
         */
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        idle()

        output.assertValues("Ann").assertComplete()
        /**
         * Ending the flow must also dismiss the dialog it showed.
         */
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }
}
