/*
 * Holds the state, events and stepper of the regular tasks screen. The state starts out loading,
 * and the flow's effect answers with Loaded. Edit copies the enabled tasks into selectedIds, and
 * each check toggles one id. Save sets isSaving; the effect then writes the changes and reloads,
 * and Loaded leaves edit mode. The search text is only stored here, and the view model does the
 * filtering.
 */
package com.bridabex.nomeMp.flows.regularTasks

import com.bridabex.delightUtils.EntityId
import com.bridabex.nomeMp.data.TaskMeta
import com.bridabex.nomeMp.utils.toggle
import com.feedbacktree.flow.core.Step
import com.feedbacktree.flow.core.advance

/** canEdit: outside login mode, for a user allowed to change the store settings. */
data class RegularTasksInput(
    val storeNumber: String,
    val canEdit: Boolean,
    val workflowDescriptionsByKey: Map<String, String>,
)

/**
 * isLoading and isSaving are what start the flow's effect; selectedIds only matters while
 * isEditing is true.
 */
data class RegularTasksState(
    val input: RegularTasksInput,
    val isLoading: Boolean = true,
    val tasks: List<TaskMeta> = emptyList(),
    val isEditing: Boolean = false,
    val selectedIds: Set<EntityId> = emptySet(),
    val isSaving: Boolean = false,
    val isSearching: Boolean = false,
    val searchText: String = "",
    val shownTaskDetails: TaskMeta? = null,
)

/**
 * The events the screen and the flow's effect send to stepper.
 */
sealed class RegularTaskEvent {
    /**
     * Loaded clears loading, saving and editing together; selectedIds keeps its value, but Edit
     * recomputes it.
     */
    data class Loaded(val tasks: List<TaskMeta>) : RegularTaskEvent()
    object EditClicked : RegularTaskEvent()
    object SaveClicked : RegularTaskEvent()
    object SelectAllClicked : RegularTaskEvent()
    data class TaskCheckChanged(val taskId: EntityId) : RegularTaskEvent()
    data class TaskDetailsClicked(val task: TaskMeta) : RegularTaskEvent()
    object TaskDetailsDismissed : RegularTaskEvent()
    /**
     * Leaving search clears the text; entering it again keeps the previous text.
     */
    data class SearchChanged(val isSearching: Boolean) : RegularTaskEvent()
    data class SearchRegularTask(val text: String) : RegularTaskEvent()
}

/**
 * Starts with isLoading true, so the effect loads the tasks at once.
 */
fun initialState(input: RegularTasksInput) = RegularTasksState(input)

/** Editing starts from the enabled tasks; saving stores the selection and reloads the list. */
fun stepper(state: RegularTasksState, event: RegularTaskEvent): Step<RegularTasksState, Unit> = advance(
    when (event) {
        is RegularTaskEvent.Loaded -> state.copy(isLoading = false, isSaving = false, isEditing = false, tasks = event.tasks)
        // Ignored without canEdit, so an Edit event cannot enter edit mode for a user without the
        // right.
        RegularTaskEvent.EditClicked ->
            if (state.input.canEdit) state.copy(isEditing = true, selectedIds = state.tasks.filter { it.isEnabled }.map { it.id }.toSet())
            else state
        // Edit mode stays on until the reload's Loaded event arrives.
        RegularTaskEvent.SaveClicked -> state.copy(isSaving = true)
        // Selects every loaded task, including tasks the current search hides.
        RegularTaskEvent.SelectAllClicked -> state.copy(selectedIds = state.tasks.map { it.id }.toSet())
        is RegularTaskEvent.TaskCheckChanged -> state.copy(selectedIds = toggle(state.selectedIds, event.taskId))
        is RegularTaskEvent.TaskDetailsClicked -> state.copy(shownTaskDetails = event.task)
        // Clearing shownTaskDetails closes the details.
        RegularTaskEvent.TaskDetailsDismissed -> state.copy(shownTaskDetails = null)
        is RegularTaskEvent.SearchChanged -> state.copy(isSearching = event.isSearching, searchText = if (event.isSearching) state.searchText else "")
        is RegularTaskEvent.SearchRegularTask -> state.copy(searchText = event.text)
    }
)
