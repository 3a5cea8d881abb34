/*
 * Shows an entry's sessions as rows rebuilt on every resume: a clickable summary of each session's
 * actions, then a cell for its last measurement when it has one. The host activity supplies the
 * entry id and handles opening a session's actions, deleting a session and opening the scan
 * screen. Product changes reach the activity only if it also implements
 * CorrectiveActionsFragment's listener.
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
import com.bridabex.subtemp.realm.pojos.Action
import com.bridabex.subtemp.realm.pojos.ActionNode
import com.bridabex.subtemp.realm.pojos.MeasurementLogEntry
import com.bridabex.subtemp.realm.pojos.MeasurementSession

/**
 * Lists the measurement sessions of the entry the activity names (requestMeasurementLogEntryId).
 * A tap on a session's summary opens its actions; its last measurement's cell swipes to delete that measurement or to
 * change its product.
 */
class MeasurementSessionFragment : Fragment() {

    /**
     * Implemented by the host. onAttach keeps it only if the context implements it; otherwise taps
     * do nothing.
     */
    interface OnMeasurementSessionFragmentInteractionListener {
        fun requestMeasurementLogEntryId(): String?
        fun actionsViewRequested(session: MeasurementSession)
        fun onRequestDelete(aMeasurementSession: MeasurementSession)
        fun goToBleRequested()
    }

    private var listener: OnMeasurementSessionFragmentInteractionListener? = null
    private var rows: LinearLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? OnMeasurementSessionFragmentInteractionListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tl_list, container, false)
        rows = view.findViewById(R.id.tl_rows)
        // The shared list layout's first button becomes a connect-probe button, while the second
        // is hidden.
        view.findViewById<Button>(R.id.btn_tl_first).apply {
            setText(R.string.tl_connect_probe)
            setOnClickListener { listener?.goToBleRequested() }
        }
        view.findViewById<View>(R.id.btn_tl_second).visibility = View.GONE
        view.findViewById<TextView>(R.id.txt_tl_title).setText(R.string.tl_measurement_session)
        return view
    }

    override fun onResume() {
        super.onResume()
        refresh()
    }

    private fun refresh() {
        val rows = rows ?: return
        rows.removeAllViews()
        // With no listener, no id or no matching entry, the list stays empty after being cleared.
        val mle = listener?.requestMeasurementLogEntryId()?.let { MeasurementLogEntry.getMeasurementLogEntryById(it) } ?: return
        // Once an entry is found, the fixed title is replaced by the entry's name.
        view?.findViewById<TextView>(R.id.txt_tl_title)?.text = mle.fullName
        // a cooked amount's session waits for its measurement: the cell shows none yet
        mle.measurementSessions.filterNot { it.lastMeasurementAction?.notMeasured == true }.forEach { session ->
            rows.addView(TextView(rows.context).apply {
                // The summary shows the session's sorted actions one per line, formatted by
                // CorrectiveActionsFragment.actionText.
                text = session.sortedActions.joinToString("\n") { CorrectiveActionsFragment.actionText(it) }
                setPadding(0, 16, 0, 16)
                setOnClickListener { listener?.actionsViewRequested(session) }
            })
            // A session without a measurement action gets only its summary row.
            val measurement = session.lastMeasurementAction ?: return@forEach
            // A new callback is created per session and captures it, so deleting acts on that
            // row's session.
            rows.addView(TempMeasureCell(true, false, true, object : ActionCellCallback {
                // startEvent is ignored for these cells.
                override fun startEvent(actionNode: ActionNode) = Unit

                override fun onActionDeleteClick(action: Action) {
                    // The host deletes the session, then refresh redraws the list from the entry.
                    listener?.onRequestDelete(session)
                    refresh()
                }

                override fun onActionProductChangeClick(action: Action) {
                    (activity as? CorrectiveActionsFragment.OnCorrectiveActionsFragmentInteractionListener)
                        ?.onRequestChangeProduct(action, 1)
                }
            }).inflate(rows.context, measurement))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = MeasurementSessionFragment()
    }
}
