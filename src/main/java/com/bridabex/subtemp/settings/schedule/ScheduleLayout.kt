/*
 * Defines the view binding for the schedule editing screen, which inflates the time intervals list
 * layout and shows its rows in a recycler view. Inside bind, the screen stream from the view model
 * feeds three subscriptions: one for the row list, one for whether the done button is hidden, and
 * one for whether it is editable. User input from the adapter, the two action bar buttons and back
 * presses is collected into the events list.
 */
package com.bridabex.subtemp.settings.schedule

import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.jakewharton.rxbinding3.view.clicks
import com.bridabex.nomeMp.flows.schedule.EditScheduleEvent
import com.bridabex.nomeMp.flows.schedule.EditScheduleViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.TimeIntervalsListViewBinding
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.feedbackTreeUtils.context
import com.bridabex.subtemp.utilities.setGone

val ScheduleLayout: ViewBinding<EditScheduleViewModel> =
    LayoutBinder.create(
        TimeIntervalsListViewBinding::inflate,
        EditScheduleViewModel::sink
    ) { view: TimeIntervalsListViewBinding ->
        val scheduleAdapter = SchedulesAdapters()
        // A LinearLayoutManager lays the rows out as a vertical list by default, and a
        // RecyclerView with no layout manager shows nothing.
        view.timeintervalsRecyclerView.layoutManager = LinearLayoutManager(view.context)
        // One adapter instance both receives row updates and supplies item events, so the two
        // always refer to the same list.
        view.timeintervalsRecyclerView.adapter = scheduleAdapter
        // Clicks are handled through the event sources bound below
        view.actionBar.setLeftButton(getString(R.string.cancel)) { }
        view.actionBar.setRightButton(getString(R.string.done)) { }

        bind { screen ->
            subscriptions = listOf(
                screen
                    .map { it.tempSessionRows }
                    .subscribe { rows ->
                        scheduleAdapter.update(rows)
                    },
                screen
                    .map { it.doneButtonHidden }
                    .subscribe {
                        view.actionBar.rightButton.setGone(it)
                    },
                screen
                    .map { it.doneButtonEditable }
                    .subscribe {
                        // The same flag sets both the enabled state and the text colour, so true
                        // gives an enabled white button and false gives a disabled grey_1 one.
                        view.actionBar.rightButton.isEnabled = it
                        view.actionBar.rightButton.setTextColor(
                            getColor(
                                if (it) R.color.white else R.color.grey_1
                            )
                        )
                    }
            )
            // The cancel button and a back press both map to FlowAborted, so the two ways of
            // leaving the screen send the same event.
            events = listOf(
                scheduleAdapter.events,
                view.actionBar.leftButton.clicks().map { EditScheduleEvent.FlowAborted },
                view.actionBar.rightButton.clicks().map { EditScheduleEvent.DoneClicked },
                view.root.backPresses().map { EditScheduleEvent.FlowAborted }
            )
        }
    }
