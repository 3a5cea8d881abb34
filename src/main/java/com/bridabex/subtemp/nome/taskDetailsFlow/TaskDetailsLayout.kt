/*
 * Binds the task details dialog to a TaskDetailsViewModel, copying the checklist and section names
 * from each screen emission into text views and showing or hiding the section rows. Taps on the
 * Done button are sent back as Dismissed events.
 */
package com.bridabex.subtemp.nome.taskDetailsFlow

import androidx.core.view.isVisible

import com.feedbacktree.flow.ui.views.LayoutBinder
import com.feedbacktree.flow.ui.views.core.ViewBinding

import com.jakewharton.rxbinding3.view.clicks

import com.bridabex.nomeMp.flows.taskDetails.TaskDetailsViewModel
import com.bridabex.subtemp.databinding.DialogTaskDetailsBinding

/**
 * The binder is built from the generated inflate function and a lambda that picks the model's
 * sink.
 */
val TaskDetailsLayout: ViewBinding<TaskDetailsViewModel> =
    LayoutBinder.create(DialogTaskDetailsBinding::inflate, { it.sink }) { view ->
        bind { screen ->
            subscriptions = listOf(
                screen.map { it.checklistName }
                    .subscribe { view.checklistTitle.text = it },
                screen.map { it.checklistSectionName }
                    .subscribe { view.checklistSectionTitle.text = it },
                screen.map { it.isChecklistSectionVisible }
                    .distinctUntilChanged()
                    .subscribe {
                        // The section label and its title are shown or hidden together
                        view.checklistSectionTitleLabel.isVisible = it
                        // Because of distinctUntilChanged, these assignments run only when the
                        // visibility flag flips, not on every screen emission.
                        view.checklistSectionTitle.isVisible = it
                    }
            )

            // The explicit type argument on map types each click as Event rather than the narrower
            // type of Dismissed.
            events = listOf(
                view.btnDone.clicks().map<TaskDetailsViewModel.Event> { TaskDetailsViewModel.Event.Dismissed }
            )
        }
    }
