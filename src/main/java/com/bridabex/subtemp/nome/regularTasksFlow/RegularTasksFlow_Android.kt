/*
 * Builds the regular tasks screen from the shared initial state, stepper and feedbacks, and maps
 * each state to the list plus at most one modal. The saving flag is checked first, so while a save
 * runs no task dialog is drawn even if one is selected. The dialog's content is read from the
 * database on each render through taskDetails, and its dismiss callback feeds an event back into
 * the same flow.
 */
package com.bridabex.subtemp.nome.regularTasksFlow

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.core.RenderingContext
import com.feedbacktree.flow.ui.core.modals.ModalContainerScreen
import com.feedbacktree.flow.ui.core.modals.asModal
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.db.getDatabase
import com.bridabex.nomeMp.flows.regularTasks.RegularTaskEvent
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksInput
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksState
import com.bridabex.nomeMp.flows.regularTasks.RegularTasksViewModel
import com.bridabex.nomeMp.flows.regularTasks.initialState
import com.bridabex.nomeMp.flows.regularTasks.regularTasksFlowFeedbacks
import com.bridabex.nomeMp.flows.regularTasks.stepper
import com.bridabex.nomeMp.flows.taskDetails.TaskDetailsViewModel
import com.bridabex.nomeMp.useCase.TaskUseCase
import com.bridabex.subtemp.R
import com.bridabex.subtemp.rxfeedback.getString
import modals.LoadingModal

/**
 * The regular tasks list; while a save runs a spinner shows on top of it, and a task's ⓘ shows
 * its checklist and section in a dialog until it is dismissed.
 */
val regularTasksFlow = Flow(
    { input: RegularTasksInput -> initialState(input) },
    ::stepper,
    regularTasksFlowFeedbacks().map { it.toRx() },
) { state: RegularTasksState, ctx: RenderingContext<RegularTaskEvent, Unit> ->
    ModalContainerScreen(
        RegularTasksViewModel(state, ctx.sink),
        if (state.isSaving) LoadingModal(getString(R.string.saving_changes))
        else state.shownTaskDetails?.let { taskDetails(it, ctx) }?.asModal()
    )
}

/**
 * Returns null when the task's checklist cannot be loaded, so asModal is never reached and the
 * list renders with no dialog.
 */
private fun taskDetails(task: TaskMeta, ctx: RenderingContext<RegularTaskEvent, Unit>): TaskDetailsViewModel? {
    val checklist = TaskUseCase.loadChecklists(setOf(task.checkListId)).firstOrNull() ?: return null
    // Follows the task's section link, then loads that section; a missing link or a missing
    // section both leave section null, and the view model gets null.
    val section = getDatabase().sectionTaskMetaQueries.selectFromTaskMeta(task.id).executeAsOneOrNull()
        ?.checklistSectionId?.let { getDatabase().sectionQueries.selectSection(it).executeAsOneOrNull() }
    // The dismiss callback sends TaskDetailsDismissed through the rendering context, the same path
    // the list's own events take.
    return TaskDetailsViewModel(checklist, section) { ctx.sendEvent(RegularTaskEvent.TaskDetailsDismissed) }
}
