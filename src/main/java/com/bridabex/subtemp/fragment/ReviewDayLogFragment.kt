/*
 * Builds one button for each day log of the current store, newest first, in the shared list
 * layout, and passes taps to the hosting activity through the listener interface. The list is read
 * once in onCreateView, so logs added later appear only when the view is recreated.
 */
package com.bridabex.subtemp.fragment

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
import com.bridabex.subtemp.realm.pojos.DayLog
import com.bridabex.subtemp.utilities.EntityManager
import java.text.DateFormat

/**
 * Lists the current store's day logs, newest first. A tap opens one in the temp log; the weekly
 * report button opens the latest seven.
 */
class ReviewDayLogFragment : Fragment() {

    interface OnReviewDayLogFragmentInteractionListener {
        fun onDayLogSelected(aDayLog: DayLog)
        fun weeklyDayLogSelected(aDayLogArray: ArrayList<String>, aIsConcatenated: Boolean)
    }

    private var listener: OnReviewDayLogFragmentInteractionListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Null when the host does not implement the interface; taps are then ignored.
        listener = context as? OnReviewDayLogFragmentInteractionListener
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_tl_list, container, false)
        view.findViewById<TextView>(R.id.txt_tl_title).setText(R.string.tl_review_day_logs)
        val rows = view.findViewById<LinearLayout>(R.id.tl_rows)
        // With no current store, storeId is null, and the filter keeps only day logs whose store
        // or store id is also null.
        val storeId = EntityManager.currentStore()?.id
        val dayLogs = RealmService.getInstance().findAll(DayLog::class.java)
            .filter { it.store?.id == storeId && it.day != null }
            .sortedByDescending { it.day }
        val format = DateFormat.getDateInstance(DateFormat.MEDIUM)
        dayLogs.forEach { dayLog ->
            rows.addView(Button(rows.context).apply {
                text = format.format(dayLog.day)
                setOnClickListener { listener?.onDayLogSelected(dayLog) }
            })
        }
        view.findViewById<Button>(R.id.btn_tl_first).apply {
            setText(R.string.tl_weekly_report)
            // Disabled when there are no day logs, so the weekly report is never asked for with an
            // empty list.
            isEnabled = dayLogs.isNotEmpty()
            // Because the list is sorted newest first, take(7) gives the ids of the latest seven
            // logs, or of all of them when there are fewer (four logs give four ids).
            setOnClickListener { listener?.weeklyDayLogSelected(ArrayList(dayLogs.take(7).map { it.id }), false) }
        }
        view.findViewById<View>(R.id.btn_tl_second).visibility = View.GONE
        return view
    }
}
