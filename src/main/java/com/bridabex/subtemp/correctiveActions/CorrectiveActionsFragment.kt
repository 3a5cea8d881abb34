/*
 * Lists a session's actions as cells in a LinearLayout that is rebuilt from Realm on every resume
 * and after each change, then adds a cell for the precomputed next action node. The host activity
 * must implement the listener interface: it supplies the session id and performs measurements,
 * session deletion and product changes. The fragment itself only deletes non-first actions,
 * through ActionUseCase. The session is looked up again on each access. sendResult is not called
 * from within this fragment, so the host must call it.
 */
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
import com.bridabex.subtemp.correctiveActions.model.TempMeasureCell
import com.bridabex.subtemp.realm.RealmService
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementSession
import com.bridabex.subtemp.rx.RxBus
import com.bridabex.subtemp.usecases.ActionUseCase

/**
 * Shows the actions of the session the activity names (requestMeasurementSessionId) and offers the
 * next action node of the workflow. Its result goes out over [RxBus] when the user leaves it.
 */
class CorrectiveActionsFragment : Fragment() {

    /**
     * Implemented by the host activity. onAttach keeps it only if the context implements it;
     * otherwise every callback here is skipped.
     */
    interface OnCorrectiveActionsFragmentInteractionListener {
        fun requestMeasurementLogEntryId(): String?
        fun requestMeasurementSessionId(): String?
        fun onCorrectiveMeasurementRequested(session: MeasurementSession, actionNode: ActionNode, completionHandler: (Boolean) -> Unit)
        fun onCorrectiveActionFragmentRequestedDelete(aMeasurementSession: MeasurementSession)
        fun onRequestChangeProduct(action: Action, fragmentTransactionMode: Int)
    }

    /**
     * Completed is what sendResult publishes over RxBus, carrying whether the session still needs
     * an action.
     */
    sealed class Result {
        object RequestedProductChange : Result()
        data class Completed(val requiresAction: Boolean) : Result()
    }

    private var listener: OnCorrectiveActionsFragmentInteractionListener? = null
    private var rows: LinearLayout? = null

    /**
     * Gives -1 when the fragment has no arguments, for example when it was built without
     * newInstance.
     */
    private val fragmentTransactionMode: Int get() = arguments?.getInt(ARG_MODE, -1) ?: -1

    /**
     * Null when no listener is attached, the activity names no session, or Realm finds no match;
     * every read queries Realm again.
     */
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
        // The measurement's cell changes its product or deletes the session (swipe, behind the user session).
        view.findViewById<Button>(R.id.btn_tl_first).visibility = View.GONE
        view.findViewById<Button>(R.id.btn_tl_second).visibility = View.GONE
        return view
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on every resume picks up actions added while another screen was in front,
        // such as a finished measurement.
        refresh()
    }

    private fun refresh() {
        val rows = rows ?: return
        rows.removeAllViews()
        // Rows are cleared before the session check, so a missing session leaves an empty list
        // rather than stale cells.
        val session = session ?: return
        val callback = cellCallback(session)
        // The first action is the measurement: only its cell can be swiped to change the product or delete.
        session.sortedActions.forEachIndexed { index, action ->
            val cell = TempMeasureCell(index == 0, false, true, callback)
            val node = action.actionNode
            rows.addView(when {
                // An action without a node is shown as plain text built by actionText instead of a
                // cell.
                node == null -> TextView(rows.context).apply { text = actionText(action) }
                // Workflow-variable nodes are inflated from the action itself, other nodes from
                // the node alone.
                node.isRepresentsWorkFlowVariable -> cell.inflate(rows.context, action)
                else -> cell.inflate(rows.context, node)
            })
        }
        // No trailing cell is added when the session has no last action or no precomputed next
        // node.
        val next = session.lastAction?.preComputedNextActionNode ?: return
        rows.addView(TempMeasureCell(false, true, true, callback).inflate(rows.context, next))
    }

    private fun cellCallback(session: MeasurementSession) = object : ActionCellCallback {
        override fun startEvent(actionNode: ActionNode) {
            // The completion redraws the list whatever the outcome, so a saved action shows up at
            // once.
            listener?.onCorrectiveMeasurementRequested(session, actionNode) { refresh() }
        }

        override fun onActionDeleteClick(action: Action) {
            // Deleting the first action, the measurement, means deleting the whole session, which
            // the host does; any other action is deleted here and the list redrawn.
            if (action.id == session.firstAction?.id) {
                listener?.onCorrectiveActionFragmentRequestedDelete(session)
            } else {
                ActionUseCase().deleteAction(action)
                refresh()
            }
        }

        override fun onActionProductChangeClick(action: Action) {
            // The host receives the fragment's transaction mode along with the action.
            listener?.onRequestChangeProduct(action, fragmentTransactionMode)
        }
    }

    /** Publishes whether the session still requires an action. */
    fun sendResult() {
        // With no session, Completed(false) is published.
        val requiresAction = session?.requiresAction ?: false
        RxBus.publish(Result.Completed(requiresAction))
    }

    companion object {
        private const val ARG_MODE = "fragmentTransactionMode"

        @JvmStatic
        fun newInstance(fragmentTransactionMode: Int) = CorrectiveActionsFragment().apply {
            // The mode is kept in the arguments Bundle, so it survives the fragment being
            // recreated.
            arguments = Bundle().apply { putInt(ARG_MODE, fragmentTransactionMode) }
        }

        internal fun actionText(action: Action): String {
            // The float value takes precedence over the text input: floatValue 4.5 with text "ok"
            // gives "4.5".
            val value = action.floatValue?.toString() ?: action.textInputValue ?: ""
            // Null and empty parts are dropped and the rest joined with two spaces; for example,
            // key "k1" and value "4.5" with no date or user give "k1  4.5".
            return listOfNotNull(action.actionNode?.key, value, action.date?.toString(), action.userName)
                .filter { it.isNotEmpty() }.joinToString("  ")
        }
    }
}
