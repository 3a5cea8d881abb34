/*
 * Defines the reschedule-tasks flow. The initial state comes from the input, and stepper reduces
 * each event into the next state. The feedbacks are converted to Rx before the flow runs them.
 * Each state is rendered as a back stack of screens.
 */
package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.feedbacktree.flow.core.Flow
import com.feedbacktree.flow.ui.core.BackStackScreen
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.nomeMp.flows.weeklyTasks.EditTaskRecurrenceInput
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksEvent
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksInput
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleTasksState
import com.bridabex.nomeMp.flows.weeklyTasks.RescheduleWeeklyTasksViewModel
import com.bridabex.nomeMp.flows.weeklyTasks.initialState
import com.bridabex.nomeMp.flows.weeklyTasks.rescheduleTasksFlowFeedbacks
import com.bridabex.nomeMp.flows.weeklyTasks.stepper

/**
 * Rendering builds the list view model with the event sink. While editingTaskRecurrence is set, it
 * also renders the child recurrence flow. Any output from that child is sent back to this flow as
 * EditTaskRecurrenceCompleted, so stepper can clear the editing state.
 */
val RescheduleTasksFlow =
    Flow<RescheduleTasksInput, RescheduleTasksState, RescheduleTasksEvent, Unit, Any>(
        { input -> initialState(input) },
        ::stepper,
        rescheduleTasksFlowFeedbacks().map { it.toRx() },
        { state, context ->
            val model = RescheduleWeeklyTasksViewModel(state, context.sink)

            // The recurrence editor is pushed on top while a task is being edited
            val editTaskRecurrenceScreen = state.editingTaskRecurrence?.let { editingTask ->
                context.renderChild(
                    input = EditTaskRecurrenceInput(editingTask),
                    flow = EditTaskRecurrenceFlow,
                    onOutput = {
                        context.sendEvent(RescheduleTasksEvent.EditTaskRecurrenceCompleted)
                    }
                )

            }
            // listOfNotNull drops the absent editor. This gives one screen when no task is being
            // edited and two when one is, with the editor on top.
            BackStackScreen(
                listOfNotNull(
                    model,
                    editTaskRecurrenceScreen
                )
            )
        }
    )
