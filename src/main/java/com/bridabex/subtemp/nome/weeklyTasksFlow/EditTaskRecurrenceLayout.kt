/*
 * Connects the task recurrence days-of-week screen to its view model. Setup runs once per binding:
 * it inflates the layout, attaches a single list adapter and installs the action bar buttons.
 * Inside bind, screen state drives the header title, the done button's enabled state and color,
 * and the adapter rows. Back presses, adapter events and both button clicks form the event list.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import androidx.recyclerview.widget.LinearLayoutManager
import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding
import com.feedbacktree.flow.ui.views.core.backPresses
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceEvent
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceViewModel
import com.bridabex.subtemp.R
import com.bridabex.subtemp.databinding.TaskRecurrenceDaysOfWeekListBinding
import com.bridabex.subtemp.rxfeedback.getColor
import com.bridabex.subtemp.rxfeedback.getString
import com.bridabex.feedbackTreeUtils.context
import com.jakewharton.rxbinding3.view.clicks

val EditTaskRecurrenceLayout: ViewBinding<EditTaskRecurrenceViewModel> = LayoutBinder.create(
    TaskRecurrenceDaysOfWeekListBinding::inflate,
    EditTaskRecurrenceViewModel::sink
) { binding ->
    val adapter = EditTaskRecurrencesAdapter()
    binding.taskRecurrenceDaysOfWeekList.layoutManager = LinearLayoutManager(binding.context)
    // The adapter is created before bind, so each later rows emission updates this same instance
    // instead of replacing it.
    binding.taskRecurrenceDaysOfWeekList.adapter = adapter

    // Clicks are delivered through the bound click observables below
    binding.actionBar.setLeftButton(getString(R.string.cancel)) { }
    binding.actionBar.setRightButton(getString(R.string.done)) { }

    bind { screen ->
        subscriptions = listOf(
            screen.map { it.getScreenHeader() }.subscribe { binding.headerTitle.text = it },
            screen.map { it.isDoneEnabled }.subscribe {
                // A disabled done button is also drawn grey; an enabled one is drawn white.
                binding.actionBar.rightButton.isEnabled = it
                binding.actionBar.rightButton.setTextColor(getColor(if (it) R.color.white else R.color.grey_1))
            },
            screen.map { it.rows }.subscribe { rows -> adapter.update(rows) }
        )
        events = listOf(
            binding.root.backPresses().map {
                // A system back press sends the same event as tapping cancel.
                EditTaskRecurrenceEvent.CancelEditingClicked
            },
            adapter.events,
            binding.actionBar.leftButton.clicks().map { EditTaskRecurrenceEvent.CancelEditingClicked },
            binding.actionBar.rightButton.clicks().map { EditTaskRecurrenceEvent.DoneEditingClicked }
        )
    }
}
