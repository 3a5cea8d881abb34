/*
 * Hosts the e-mail flow in a single-fragment activity. onCreate builds a FrameLayout container and
 * adds the flow fragment to it on first creation only. The fragment rebuilds its
 * SendEmailServerInput from the activity's intent through input, which reads back the extras that
 * intent writes. While resumed, the fragment listens to the flow's output, and any value there
 * finishes the activity.
 */
package com.bridabex.subtemp.email

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bridabex.subtemp.rxfeedback.appViewRegistry
import com.feedbacktree.flow.ui.views.FlowFragment
import io.reactivex.disposables.Disposable

/** Shows the e-mail screen of [sendEmailServerFlow]; it finishes when the flow ends. */
class SendEmailServerActivity : AppCompatActivity() {

    /**
     * Id of the generated container. It is saved and restored so that, after recreation, the
     * fragment manager can put the restored fragment back into a container with the same id.
     */
    private var containerId = View.NO_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        containerId = savedInstanceState?.getInt("containerId", View.NO_ID)?.takeIf { it != View.NO_ID }
            ?: View.generateViewId()
        val container = FrameLayout(this).apply { id = containerId }
        setContentView(container)
        // On recreation the fragment manager brings back the earlier fragment itself, so adding
        // another one would stack a second flow. commitNow attaches the fragment before onCreate
        // returns.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(container.id, SendEmailServerFragment()).commitNow()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("containerId", containerId)
    }

    class SendEmailServerFragment : FlowFragment<SendEmailServerInput, SendEmailServerState, Boolean>() {
        private var disposable: Disposable? = null

        override fun parameters(): FlowFragment<SendEmailServerInput, SendEmailServerState, Boolean>.Parameters =
            Parameters(input(requireActivity().intent), sendEmailServerFlow, appViewRegistry)

        override fun onResume() {
            super.onResume()
            // Subscribed only between onResume and onPause, so finish is called only while the
            // fragment is resumed.
            disposable = output.subscribe { requireActivity().finish() }
        }

        override fun onPause() {
            super.onPause()
            disposable?.dispose()
        }
    }

    companion object {
        fun intent(context: Context, input: SendEmailServerInput): Intent =
            Intent(context, SendEmailServerActivity::class.java)
                .putExtra("screenTitle", input.screenTitle)
                .putExtra("subject", input.subject)
                .putExtra("message", input.message)
                .putStringArrayListExtra("recipients", ArrayList(input.recipients))
                .putStringArrayListExtra("attachments", ArrayList(input.attachments))
                .putExtra("isHtml", input.isHtml)
                .putExtra("showUserFeedback", input.showUserFeedback)

        /**
         * The keys must match those written in intent. A missing extra turns into an empty string,
         * an empty list or false.
         */
        fun input(intent: Intent) = SendEmailServerInput(
            intent.getStringExtra("screenTitle") ?: "",
            intent.getStringExtra("subject") ?: "",
            intent.getStringExtra("message") ?: "",
            intent.getStringArrayListExtra("recipients") ?: listOf(),
            intent.getStringArrayListExtra("attachments") ?: listOf(),
            intent.getBooleanExtra("isHtml", false),
            intent.getBooleanExtra("showUserFeedback", false)
        )
    }
}
