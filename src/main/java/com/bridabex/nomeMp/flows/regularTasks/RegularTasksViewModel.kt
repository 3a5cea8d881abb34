/*
 * Exposes the regular tasks state to the screen. Rows pair each task with its localized name and
 * keep those whose name contains the search text, ignoring case, in the order of state.tasks. Each
 * row looks up its detail text by workflow key, using an empty string when there is none.
 */
package com.bridabex.nomeMp.flows.regularTasks

import com.bridabex.nomeMp.localization.getLocalizedName

/** The store's regular tasks matching the search, each with its workflow's description. */
class RegularTasksViewModel(
    private val state: RegularTasksState,
    val sink: (RegularTaskEvent) -> Unit,
) {
    /**
     * One task row, with the events for opening its details and toggling its check.
     */
    data class Row(
        val taskName: String,
        val taskDetail: String,
        val isEditing: Boolean,
        val isEnabled: Boolean,
        val taskDetailsClicked: RegularTaskEvent,
        val checkChangedEvent: RegularTaskEvent,
    )

    /**
     * Edit shows only for users allowed to edit who are not already editing.
     */
    val editButtonVisible: Boolean get() = state.input.canEdit && !state.isEditing
    val isEditing: Boolean get() = state.isEditing
    val searchText: String get() = state.searchText
    val isSearchCancelButtonVisible: Boolean get() = state.isSearching

    /**
     * Filters on the localized name, so the search matches the text the user sees. The check shows
     * the selection while editing and the stored flag otherwise.
     */
    val regularTasksRows: List<Row>
        get() = state.tasks.map { it to it.getLocalizedName() }
            .filter { (_, name) -> name.contains(state.searchText, ignoreCase = true) }
            .map { (task, name) ->
                Row(
                    taskName = name,
                    taskDetail = state.input.workflowDescriptionsByKey[task.workflowId.key].orEmpty(),
                    isEditing = state.isEditing,
                    isEnabled = if (state.isEditing) task.id in state.selectedIds else task.isEnabled,
                    taskDetailsClicked = RegularTaskEvent.TaskDetailsClicked(task),
                    checkChangedEvent = RegularTaskEvent.TaskCheckChanged(task.id),
                )
            }
}
