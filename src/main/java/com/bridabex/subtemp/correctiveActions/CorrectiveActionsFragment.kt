package com.bridabex.subtemp.correctiveActions

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bridabex.subtemp.R
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.rx.RxBus

/**
 * Shows the actions of the session the activity names (requestMeasurementSessionId) and offers the
 * next action node of the workflow. Its result goes out over [RxBus] when the user leaves it.
 */
class CorrectiveActionsFragment : Fragment() {

    interface OnCorrectiveActionsFragmentInteractionListener {
        fun requestMeasurementLogEntryId(): String?
        fun requestMeasurementSessionId(): String?
        fun onCorrectiveMeasurementRequested(session: MeasurementSession, actionNode: ActionNode, completionHandler: (Boolean) -> Unit)
        fun onCorrectiveActionFragmentRequestedDelete(aMeasurementSession: MeasurementSession)
        fun onRequestChangeProduct(action: Action, fragmentTransactionMode: Int)
    }

    sealed class Result {
        object RequestedProductChange : Result()
        data class Completed(val requiresAction: Boolean) : Result()
    }

    private var listener: OnCorrectiveActionsFragmentInteractionListener? = null
    private var rows: LinearLayout? = null

    private val fragmentTransactionMode: Int get() = arguments?.getInt(ARG_MODE, -1) ?: -1

    private val session: MeasurementSession?
        get() = listener?.requestMeasurementSessionId()?.let {
            RealmService.getInstance().findNoCopy("id", it, MeasurementSession::class.java)
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnCorrectiveActionsFragmentInteractionListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tl_list, container, false)
        view.findViewById<TextView>(R.id.txt_tl_title).setText(R.string.tl_corrective_actions)
        rows = view.findViewById(R.id.tl_rows)
        view.findViewById<Button>(R.id.btn_tl_first).apply {
            setText(R.string.tl_change_product)
            setOnClickListener { session?.firstAction?.let { listener?.onRequestChangeProduct(it, fragmentTransactionMode) } }
        }
        view.findViewById<Button>(R.id.btn_tl_second).apply {
            setText(R.string.tl_delete)
            setOnClickListener { session?.let { listener?.onCorrectiveActionFragmentRequestedDelete(it) } }
        }
        return view
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        val rows = rows ?: return
        rows.removeAllViews()
        val session = session ?: return
        session.sortedActions.forEach { action ->
            rows.addView(TextView(rows.context).apply { text = actionText(action) })
        }
        val next = session.lastAction?.preComputedNextActionNode ?: return
        rows.addView(Button(rows.context).apply {
            text = "${getString(R.string.tl_take_action)}: ${next.key}"
            setOnClickListener { listener?.onCorrectiveMeasurementRequested(session, next) { refresh() } }
        })
    }

    /** Publishes whether the session still requires an action. */
    fun sendResult() {
        val requiresAction = session?.requiresAction ?: false
        RxBus.publish(Result.Completed(requiresAction))
    }

    companion object {
        private const val ARG_MODE = "fragmentTransactionMode"

        @JvmStatic
        fun newInstance(fragmentTransactionMode: Int) = CorrectiveActionsFragment().apply {
            arguments = Bundle().apply { putInt(ARG_MODE, fragmentTransactionMode) }
        }

        internal fun actionText(action: Action): String {
            val value = action.floatValue?.toString() ?: action.textInputValue ?: ""
            return listOfNotNull(action.actionNode?.key, value, action.date?.toString(), action.userName)
                .filter { it.isNotEmpty() }.joinToString("  ")
        }
    }
}
