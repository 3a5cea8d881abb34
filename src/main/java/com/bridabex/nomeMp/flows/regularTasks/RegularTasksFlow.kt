/*
 * One effect runs while the state is loading or saving. When saving, it first writes the enabled
 * flag of each task whose selection differs from the stored flag. In both cases it then loads the
 * store's regular tasks and answers with Loaded, and the stepper uses that event to clear both
 * flags.
 */
package com.bridabex.nomeMp.flows.regularTasks

import com.bridabex.feedbackTreeUtils.ReactCoroutines
import com.bridabex.nomeMp.data.TaskType
import com.bridabex.nomeMp.useCase.TaskUseCase

/** Loads the store's regular tasks, and stores the edited selection before loading them again. */
fun regularTasksFlowFeedbacks(): List<ReactCoroutines.SuspendEffects<RegularTasksState, RegularTasksState, RegularTaskEvent>> =
    listOf(
        ReactCoroutines.SuspendEffects({ state -> state.takeIf { it.isLoading || it.isSaving } }) { state ->
            if (state.isSaving) {
                // Only changed tasks are written; for example, a task stored as enabled but
                // unselected is disabled.
                state.tasks.filter { it.isEnabled != (it.id in state.selectedIds) }
                    .forEach { TaskUseCase.enableDisableTaskMeta(it, it.id in state.selectedIds) }
            }
            // Reloading after the writes makes the list show the stored result.
            RegularTaskEvent.Loaded(TaskUseCase.loadTasksWithType(state.input.storeNumber, TaskType.Regular))
        },
    )
