package com.bridabex.subtemp.nome.weeklyTasksFlow

import com.feedbacktree.flow.core.Flow
import com.bridabex.feedbackTreeUtils.toRx
import com.bridabex.nomeMp.flows.weeklyTasks.editTaskRecurrenceFlowFeedbacks

/** Edits the days of one recurrence: the shared state, stepper and save feedback, shown with its modals. */
val EditTaskRecurrenceFlow = Flow(
    EditTaskRecurrenceInitialStateFunction,
    EditTaskRecurrenceStepperFunction,
    editTaskRecurrenceFlowFeedbacks().map { it.toRx() },
    EditTaskRecurrenceModalFunction,
)
